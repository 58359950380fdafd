/*
 * Turns a parsed row into a new RealiaTweetBodyInstance.
 */
package uk.seltedor.freestory;

class RealiaTweetBodyParser extends c_BaseParser {

  public final RealiaTweetBodyParser initRealiaTweetBodyParser() {
    super.m_BaseParser_new();
    return this;
  }

  @Override
  public final c_BaseInstance p_CreateInst(String[] args) {
    return new RealiaTweetBodyInstance().initRealiaTweetBodyInstance(args);
  }

}
