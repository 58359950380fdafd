/*
 * Turns a parsed row into a new RealiaSMSHeaderInstance.
 */
package uk.seltedor.freestory;

class RealiaSMSHeaderParser extends c_BaseParser {

  public final RealiaSMSHeaderParser initRealiaSMSHeaderParser() {
    super.m_BaseParser_new();
    return this;
  }

  @Override
  public final c_BaseInstance p_CreateInst(String[] args) {
    return new RealiaSMSHeaderInstance().initRealiaSMSHeaderInstance(args);
  }

}
