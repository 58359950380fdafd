/*
 * Holds the metadata for one class: its name, attribute bits, superclass, interfaces and arrays of
 * constants, fields, globals, methods, functions and constructors. Each member kind has a declared
 * array and an "r" array. p_InitR fills each "r" array with the superclass's "r" entries followed
 * by this class's own entries. The superclass must have run p_InitR first, or only the class's own
 * members are gathered.
 */
package uk.seltedor.freestory;

class c_ClassInfo {
  String m__name = "";
  int m__attrs = 0;

  public final String p_Name() {
    return this.m__name;
  }

  /**
   * Null marks a class with no superclass; p_InitR then takes the aliasing branch.
   */
  c_ClassInfo m__sclass = null;
  c_ClassInfo[] m__ifaces = new c_ClassInfo[0];
  /**
   * Each "r" array stays empty until p_InitR fills it with the inherited plus declared entries.
   */
  c_ConstInfo[] m__rconsts = new c_ConstInfo[0];
  c_ConstInfo[] m__consts = new c_ConstInfo[0];
  c_FieldInfo[] m__rfields = new c_FieldInfo[0];
  c_FieldInfo[] m__fields = new c_FieldInfo[0];
  c_GlobalInfo[] m__rglobals = new c_GlobalInfo[0];
  c_GlobalInfo[] m__globals = new c_GlobalInfo[0];
  c_MethodInfo[] m__rmethods = new c_MethodInfo[0];
  c_MethodInfo[] m__methods = new c_MethodInfo[0];
  c_FunctionInfo[] m__rfunctions = new c_FunctionInfo[0];
  c_FunctionInfo[] m__functions = new c_FunctionInfo[0];

  /**
   * Stores the given references as they are, including the interface array.
   */
  public final c_ClassInfo m_ClassInfo_new(String t_name, int t_attrs, c_ClassInfo t_sclass, c_ClassInfo[] t_ifaces) {
    this.m__name = t_name;
    this.m__attrs = t_attrs;
    this.m__sclass = t_sclass;
    this.m__ifaces = t_ifaces;
    return this;
  }

  public final c_ClassInfo m_ClassInfo_new2() {
    return this;
  }

  c_FunctionInfo[] m__ctors = new c_FunctionInfo[0];

  /**
   * The base version does no work and returns 0; it is overridable.
   */
  public int p_Init() {
    return 0;
  }

  /**
   * Each of the five stacks starts from the superclass's combined array, and this class's own
   * entries are pushed after it. For example, a superclass with 2 combined constants and a class
   * declaring 3 give an m__rconsts of 5 entries, with the inherited 2 first.
   */
  public final int p_InitR() {
    if (this.m__sclass != null) {
      c_Stack t_consts = new c_Stack().m_Stack_new2(this.m__sclass.m__rconsts);
      c_ConstInfo[] t_constList = this.m__consts;
      int t_constIndex = 0;
      while (t_constIndex < bb_std_lang.length(t_constList)) {
        c_ConstInfo t_const = t_constList[t_constIndex];
        t_constIndex = t_constIndex + 1;
        t_consts.p_Push(t_const);
      }
      this.m__rconsts = t_consts.p_ToArray();
      c_Stack2 t_fields = new c_Stack2().m_Stack_new2(this.m__sclass.m__rfields);
      c_FieldInfo[] t_fieldList = this.m__fields;
      int t_fieldIndex = 0;
      while (t_fieldIndex < bb_std_lang.length(t_fieldList)) {
        c_FieldInfo t_field = t_fieldList[t_fieldIndex];
        t_fieldIndex = t_fieldIndex + 1;
        t_fields.p_Push4(t_field);
      }
      this.m__rfields = t_fields.p_ToArray();
      c_Stack3 t_globals = new c_Stack3().m_Stack_new2(this.m__sclass.m__rglobals);
      c_GlobalInfo[] t_globalList = this.m__globals;
      int t_globalIndex = 0;
      while (t_globalIndex < bb_std_lang.length(t_globalList)) {
        c_GlobalInfo t_global = t_globalList[t_globalIndex];
        t_globalIndex = t_globalIndex + 1;
        t_globals.p_Push7(t_global);
      }
      this.m__rglobals = t_globals.p_ToArray();
      c_Stack4 t_methods = new c_Stack4().m_Stack_new2(this.m__sclass.m__rmethods);
      c_MethodInfo[] t_methodList = this.m__methods;
      int t_methodIndex = 0;
      while (t_methodIndex < bb_std_lang.length(t_methodList)) {
        c_MethodInfo t_method = t_methodList[t_methodIndex];
        t_methodIndex = t_methodIndex + 1;
        t_methods.p_Push10(t_method);
      }
      this.m__rmethods = t_methods.p_ToArray();
      c_Stack5 t_functions = new c_Stack5().m_Stack_new2(this.m__sclass.m__rfunctions);
      c_FunctionInfo[] t_functionList = this.m__functions;
      int t_functionIndex = 0;
      while (t_functionIndex < bb_std_lang.length(t_functionList)) {
        c_FunctionInfo t_function = t_functionList[t_functionIndex];
        t_functionIndex = t_functionIndex + 1;
        t_functions.p_Push13(t_function);
      }
      this.m__rfunctions = t_functions.p_ToArray();
    } else {
      this.m__rconsts = this.m__consts;
      this.m__rfields = this.m__fields;
      this.m__rglobals = this.m__globals;
      this.m__rmethods = this.m__methods;
      this.m__rfunctions = this.m__functions;
    }
    return 0;
  }
}
