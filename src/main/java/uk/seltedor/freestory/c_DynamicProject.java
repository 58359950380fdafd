/*
 * A doodad that, on each update of a sheet gel, evaluates nine captured expressions into a point,
 * a plane origin and a plane normal, then has the sheet project onto that plane. Gels that are not
 * sheets are left alone.
 */
package uk.seltedor.freestory;

class c_DynamicProject extends c_Doodad {
  public c_DynamicProject() {
  }

  public final c_DynamicProject m_DynamicProject_new() {
    super.m_Doodad_new();
    return this;
  }

  /**
   * Static scratch vectors shared by all instances and overwritten on each update.
   */
  static c_Vec3 m_norm;
  static c_Vec3 m_origin;
  static c_Vec3 m_proj;
  @Override
  public final int p_Update2(c_Gel t_ge){
    c_GelSheet t_sheet=bb_std_lang.as(c_GelSheet.class,t_ge);
    if(t_sheet!=null){
      m_proj.m_x=m_exps[0].p_AsFloat();
      m_proj.m_y=m_exps[1].p_AsFloat();
      m_proj.m_z=m_exps[2].p_AsFloat();
      m_origin.m_x=m_exps[3].p_AsFloat();
      m_origin.m_y=m_exps[4].p_AsFloat();
      m_origin.m_z=m_exps[5].p_AsFloat();
      m_norm.m_x=m_exps[6].p_AsFloat();
      m_norm.m_y=m_exps[7].p_AsFloat();
      m_norm.m_z=m_exps[8].p_AsFloat();
      t_sheet.p_ProjectToPlane(m_proj,m_origin,m_norm);
    }
    return 0;
  }
  @Override
  public final int p_Parse(String t_word){
    c_Phrase.m_ParseFromBuffer(null,0);
    // Captures nine expressions, which p_Update2 reads by index as point x, y, z, then origin x,
    // y, z, then normal x, y, z.
    c_Instance152.m_Allocate().p_CaptureExps(9);
    return 0;
  }
  static c_DynamicProject m__pool;
  @Override
  public final c_Instantiatable p__Pool(){
    return m__pool;
  }
  @Override
  public final c_Instantiatable p__Fact(){
    return new c_DynamicProject().m_DynamicProject_new();
  }
}
