package uk.seltedor.freestory;

class RealiaTweetHeaderParser extends BaseParser {

  public final RealiaTweetHeaderParser initRealiaTweetHeaderParser() {
    super.initBaseParser();
    return this;
  }

  @Override
  public final BaseInstance createInst(String[] args) {
    // Builds a tweet header instance from the row's arguments.
    return new RealiaTweetHeaderInstance().initRealiaTweetHeaderInstance(args);
  }

}
