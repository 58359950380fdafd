/*
 * Turns a parsed row into a new RealiaTweetHeaderInstance.
 */
package uk.seltedor.freestory;

class RealiaTweetHeaderParser extends c_BaseParser {

  public final RealiaTweetHeaderParser initRealiaTweetHeaderParser() {
    super.m_BaseParser_new();
    return this;
  }

  @Override
  public final c_BaseInstance p_CreateInst(String[] args) {
    return new RealiaTweetHeaderInstance().initRealiaTweetHeaderInstance(args);
  }

}
