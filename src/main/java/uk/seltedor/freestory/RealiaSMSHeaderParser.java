package uk.seltedor.freestory;

class RealiaSMSHeaderParser extends BaseParser {

  public final RealiaSMSHeaderParser initRealiaSMSHeaderParser() {
    super.initBaseParser();
    return this;
  }

  @Override
  public final BaseInstance createInst(String[] args) {
    // Builds an SMS header instance from the row's arguments.
    return new RealiaSMSHeaderInstance().initRealiaSMSHeaderInstance(args);
  }

}
