// Stand-in for the scanner SDK (net.syvodor.snap.process.TextRecognition: the OCR engine is not on this machine, so recognition fails).
package net.syvodor.snap.process;

import net.syvodor.snap.entity.Document;
import net.syvodor.snap.entity.Language;
import net.syvodor.snap.entity.Page;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public class TextRecognition {
    public Request withoutPDF(List<Page> pages, Set<Language> languages) {
        return new Request();
    }

    public Request withPDF(Document document, List<Page> pages, Set<Language> languages) {
        return new Request();
    }

    public static final class Request {
        private Request() {}

        public OcrResult recognize() throws IOException {
            throw new IOException("OCR engine is not available");
        }
    }
}
