/*
 * Turns a parsed row into a new RealiaSMSBodyInstance.
 */
package uk.seltedor.freestory;

class RealiaSMSBodyParser extends c_BaseParser {

  public final RealiaSMSBodyParser initRealiaSMSBodyParser() {
    super.m_BaseParser_new();
    return this;
  }

  @Override
  public final c_BaseInstance p_CreateInst(String[] args) {
    return new RealiaSMSBodyInstance().initRealiaSMSBodyInstance(args);
  }

}
