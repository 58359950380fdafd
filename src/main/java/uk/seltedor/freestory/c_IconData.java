package uk.seltedor.freestory;

/**
 * Every field starts at zero and imgPath starts empty. init changes nothing and only returns this.
 */
class c_IconData{
    int bearingX, bearingY;
    int advance;
    String imgPath;
    int flags;
    int fontId;
    int charCode;
    public c_IconData() {
        bearingX = bearingY = 0;
        advance = 0;
        imgPath = "";
        flags = 0;
        fontId = 0;
        charCode = 0;
    }
    public c_IconData init() {
        return this;
    }
}
