package uk.seltedor.freestory;

class RealiaSMSBodyParser extends BaseParser {

  public final RealiaSMSBodyParser initRealiaSMSBodyParser() {
    super.initBaseParser();
    return this;
  }

  @Override
  public final BaseInstance createInst(String[] args) {
    // Builds an SMS body instance from the row's arguments.
    return new RealiaSMSBodyInstance().initRealiaSMSBodyInstance(args);
  }

}
