// Stand-in for the scanner SDK (net.syvodor.snap.entity.Document: a document made of pages).
package net.syvodor.snap.entity;

public class Document {
    private String id;
    private String name;
    private OcrStatus ocrStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OcrStatus getOcrStatus() {
        return ocrStatus;
    }

    public void setOcrStatus(OcrStatus ocrStatus) {
        this.ocrStatus = ocrStatus;
    }
}
