package uk.seltedor.freestory;

class RealiaTweetBodyParser extends BaseParser {

  public final RealiaTweetBodyParser initRealiaTweetBodyParser() {
    super.initBaseParser();
    return this;
  }

  @Override
  public final BaseInstance createInst(String[] args) {
    // Builds a tweet body instance from the row's arguments.
    return new RealiaTweetBodyInstance().initRealiaTweetBodyInstance(args);
  }

}
