/*
 * Builds one line of display text by joining values and separator strings read from a script
 * parameter list, and writes it into a text gel on every update. p_Parse allocates a new instance,
 * registers it with the doodad gel, and fills two parallel lists: sources holds tweak values, and
 * separators holds the text that follows each one. p_ImprintInstance copies both lists into
 * m_instance. p_Shelve empties them. During parsing and during updates,
 * c_Language.m_suppressErrors is switched on and then put back, so failed lookups do not raise
 * language errors.
 */
package uk.seltedor.freestory;

class c_ReadoutConcat extends c_Doodad {

  static  c_ReadoutConcat  m__pool;

  /**
   * Tweak values in parse order; entry i is a c_TweakValueString, a c_TweakValueFloat or null, and
   * pairs with separator i.
   */
  c_ArrayList28  sources = new c_ArrayList28().m_ArrayList_new();
  /**
   * Separator text; entry i is appended after source i, and there may be fewer separators than
   * sources.
   */
  c_StringArrayList  separators = new c_StringArrayList().m_StringArrayList_new();

  public final c_ReadoutConcat m_ReadoutConcat_new() {
    super.m_Doodad_new();
    return this;
  }

  @Override
  public final c_Instantiatable p__Pool() {
    return m__pool;
  }
  @Override
  public final c_Instantiatable p__Fact() {
    return new c_ReadoutConcat().m_ReadoutConcat_new();
  }

  @Override
  public final int p_ImprintInstance() {
    super.p_ImprintInstance();
    c_ReadoutConcat  myInstance = bb_std_lang.as(c_ReadoutConcat.class, m_instance);
    c_IDepEnumerator25  sourceIter = sources.p_ObjectEnumerator();
    while( sourceIter.p_HasNext() ) {
      c_TweakValue  src = sourceIter.p_NextObject();
      myInstance.sources.p_Add(src);
    }
    c_IDepEnumerator  sepIter = separators.p_ObjectEnumerator();
    while( sepIter.p_HasNext() ) {
      // Each separator is read as a string and wrapped in a new c_StringObject before it goes into
      // the target instance's list.
      String  sep = sepIter.p_NextObject().p_ToString2();
      myInstance.separators.p_Add14(new c_StringObject().m_StringObject_new3(sep));
    }
    return 0;
  }

  @Override
  public final int p_Shelve() {
    sources.p_Clear();
    separators.p_Clear();
    super.p_Shelve();
    return 0;
  }

  @Override
  public final int p_Parse(String word) {
    String[]  params = c_Language.m_ParseParamsFromBuffer(3, 2, ",");
    c_ReadoutConcat  s = c_Instance111.m_Allocate();
    s.m_flags = c_Language.m_Flags;
    c_Doodad.m_gelForDoodads().p_AppendDoodad(s);
    // Saves the current error-suppression flag so it can be restored once the tweak lookups are
    // done.
    boolean  se = c_Language.m_suppressErrors;
    c_Language.m_suppressErrors = true;
    // params come in groups of three: two tweak value keys, then a separator
    for( int position = 0; position < bb_std_lang.length(params); position += 3 ) {
      // Works out how many parameters are left in the current group. For 5 params: at position 0,
      // remaining is 5, which adds a source and a separator; at position 3, remaining is 2, which
      // adds a source only. With 4 params, position 3 leaves 1, so nothing is added.
      int   remaining = bb_std_lang.length(params) - position;
      if( remaining >= 2 ) {
        // Both lookups use the same key pair. The string tweak is preferred, and null is added
        // when neither lookup matches so that sources stay index-aligned with separators.
        c_TweakValueString  twkStr = c_TweakValueString.m_Get(params[position], params[position + 1]);
        c_TweakValueFloat   twkFloat = c_TweakValueFloat.m_Get(params[position], params[position + 1]);
        if( twkStr != null )
          s.sources.p_Add(twkStr);
        else if( twkFloat != null )
          s.sources.p_Add(twkFloat);
        else
          s.sources.p_Add(null);
      }
      if( remaining >= 3 ) {
        String  str = params[position + 2];
        // a leading @ marks a localised text key
        if( str.startsWith("@") ) {
          // The @ is removed and the rest is used as the text key. The localised text gets one
          // space on each side, so "@KEY" becomes " " + text + " ".
          str = bb_std_lang.replace(str, "@", "");
          String  locStr = " " + c_GUIInterface.m_Get().p_GetText(str) + " ";
          s.separators.p_Add14(new c_StringObject().m_StringObject_new3(locStr));
        } else
          s.separators.p_Add14(new c_StringObject().m_StringObject_new3(str));
      }
    }
    c_Language.m_suppressErrors = se;
    // The reference is hashed from the last reference the parser read.
    s.m_ref = bb_gel.g_HashRef(c_Language.m_got_ref);
    return 0;
  }

  @Override
  public final int p_Update2(c_Gel ge) {
    String  str = "";
    boolean  se = c_Language.m_suppressErrors;
    c_Language.m_suppressErrors = true;
    // Walks the sources in order and appends each value, then the separator with the same index. A
    // null source adds nothing, but its separator is still appended.
    for( int i=0; i<=sources.p_Size()-1; i++ ) {
      if( sources.p_Get2(i) != null ) {
        c_TweakValueString  twkStr = bb_std_lang.as(c_TweakValueString.class, sources.p_Get2(i));
        if( twkStr != null ) {
          str = str + twkStr.p_OutputString();
        }
        c_TweakValueFloat  twkFloat = bb_std_lang.as(c_TweakValueFloat.class, sources.p_Get2(i));
        if( twkFloat != null ) {
          // Float values are cut to an int, so with sources [string "Day", float 3.7] and
          // separators [": "] the result is "Day: 3".
          str = str + String.valueOf((int)twkFloat.p_Output());
        }
      }
      if( separators.p_Size() > i ) {
        str = str + separators.p_Get2(i).p_ToString2();
      }
    }
    c_Language.m_suppressErrors = se;
    // The gel passed in is cast to c_GelText to receive the joined string.
    bb_std_lang.as(c_GelText.class, ge).p_SetText(str);
    return 0;
  }
}
