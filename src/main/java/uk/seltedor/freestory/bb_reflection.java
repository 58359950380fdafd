/*
 * A static reflection registry: g___init fills g__classes with fourteen class-info objects, calls
 * p_Init on each one, registers twelve function-info objects and installs the object-to-class
 * lookup. g_GetClass builds a name map from g__classes on its first call, so g___init has to run
 * before any name lookup. The map holds each class's full name plus the part after its last dot,
 * and a short name that two classes share maps to null.
 */
package uk.seltedor.freestory;

class bb_reflection{
	static c_ClassInfo[] g__classes;
	static c_StringMap g__classesMap;
	static c__GetClass g__getClass;
	static c_FunctionInfo[] g__functions;
	static int g__init;
	static c_ClassInfo g__stringClass;
	static c_ClassInfo g__intClass;
	static c_ClassInfo g__floatClass;
	static c_ClassInfo g__boolClass;
	static c_ClassInfo g__unknownClass;

	
	public static c_ClassInfo g_GetClass(String t_name){
		// The map is built only once; classes placed in g__classes after the first lookup are
		// never added.
		if(g__classesMap==null){
			g__classesMap=new c_StringMap().m_StringMap_new();
			c_ClassInfo[] t_=bb_reflection.g__classes;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_ClassInfo t_c=t_[t_2];
				t_2=t_2+1;
				String t_name2=t_c.p_Name();
				// The full name is always stored, so a qualified lookup still works when the short
				// name is ambiguous.
				g__classesMap.p_Set(t_name2,t_c);
				int t_i=t_name2.lastIndexOf(".");
				if(t_i!=-1){
					// Short names shared by several classes map to null
					t_name2=bb_std_lang.slice(t_name2,t_i+1);
					// Example: "a.Foo" first sets "Foo" to its class, then "b.Foo" finds the key
					// and sets it to null, and any later match keeps it null; a dotless class
					// already stored as "Foo" is overwritten the same way.
					if(g__classesMap.p_Contains(t_name2)){
						g__classesMap.p_Set(t_name2,null);
					}else{
						g__classesMap.p_Set(t_name2,t_c);
					}
				}
			}
		}
		// A short name shared by several classes returns null here.
		return g__classesMap.p_Get(t_name);
	}

	public static c_ClassInfo g_GetClass2(Object t_obj){
		// Relies on g__getClass, which only g___init assigns.
		return g__getClass.p_GetClass(t_obj);
	}
	
	public static int g___init(){
		// The array length must match the fourteen slots filled below; adding a class means
		// growing it and adding both a constructor line and a p_Init call.
		g__classes=new c_ClassInfo[14];
		g__classes[0]=new ObjectClassInfo().m_ObjectClassInfo_new();
		g__classes[1]=new ThrowableClassInfo().m_ThrowableClassInfo_new();
		g__classes[2]=new DiddyExceptionClassInfo().m_DiddyExceptionClassInfo_new();
		g__classes[3]=new ReflectedClass3().m_ReflectedClass3_new();
		g__classes[4]=new ReflectedClass4().m_ReflectedClass4_new();
		g__classes[5]=new ReflectedClass5().m_ReflectedClass5_new();
		g__classes[6]=new ReflectedClass6().m_ReflectedClass6_new();
		g__classes[7]=new ReflectedClass7().m_ReflectedClass7_new();
		g__classes[8]=new ReflectedClass8().m_ReflectedClass8_new();
		g__classes[9]=new ReflectedClass9().m_ReflectedClass9_new();
		g__classes[10]=new ReflectedClass10().m_ReflectedClass10_new();
		g__classes[11]=new ReflectedClass11().m_ReflectedClass11_new();
		g__classes[12]=new ReflectedClass12().m_ReflectedClass12_new();
		g__classes[13]=new ReflectedClass13().m_ReflectedClass13_new();
		// p_Init starts only after all fourteen entries have been constructed.
		g__classes[0].p_Init();
		g__classes[1].p_Init();
		g__classes[2].p_Init();
		g__classes[3].p_Init();
		g__classes[4].p_Init();
		g__classes[5].p_Init();
		g__classes[6].p_Init();
		g__classes[7].p_Init();
		g__classes[8].p_Init();
		g__classes[9].p_Init();
		g__classes[10].p_Init();
		g__classes[11].p_Init();
		g__classes[12].p_Init();
		g__classes[13].p_Init();
		// Eight reflected functions follow the four numbered ones, filling all twelve slots.
		g__functions=new c_FunctionInfo[12];
		g__functions[0]=new ReflectedFunction0().m_ReflectedFunction0_new();
		g__functions[1]=new ReflectedFunction1().m_ReflectedFunction1_new();
		g__functions[2]=new ReflectedFunction2().m_ReflectedFunction2_new();
		g__functions[3]=new ReflectedFunction3().m_ReflectedFunction3_new();
		g__functions[4]=new UnboxBoolFunctionInfo().m_UnboxBoolFunctionInfo_new();
		g__functions[5]=new UnboxIntFunctionInfo().m_UnboxIntFunctionInfo_new();
		g__functions[6]=new UnboxFloatFunctionInfo().m_UnboxFloatFunctionInfo_new();
		g__functions[7]=new UnboxStringFunctionInfo().m_UnboxStringFunctionInfo_new();
		g__functions[8]=new PrintFunctionInfo().m_PrintFunctionInfo_new();
		g__functions[9]=new ErrorFunctionInfo().m_ErrorFunctionInfo_new();
		g__functions[10]=new DebugLogFunctionInfo().m_DebugLogFunctionInfo_new();
		g__functions[11]=new DebugStopFunctionInfo().m_DebugStopFunctionInfo_new();
		g__getClass=new c___GetClass().m___GetClass_new();
		return 0;
	}
}
