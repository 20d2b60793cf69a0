// Stand-in for the scanner SDK (io.gallero.sdk.persistence.PageStorage: where pages are stored).
package io.gallero.sdk.persistence;

import java.io.File;
import java.io.IOException;

public interface PageStorage {
    File getPagesDirectory() throws IOException;
}
