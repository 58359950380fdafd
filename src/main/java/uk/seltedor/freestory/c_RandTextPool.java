/*
 * Loads keyed text entries from a story data file into two parallel pools, then serves them by id
 * or by random draw. Load appends each entry both to the ordered pool, which id lookups use, and
 * to the randomised pool that GetElement shuffles, and it counts the entries for each key. Load
 * must run for a key before any lookup on that key.
 */
package uk.seltedor.freestory;

class c_RandTextPool extends c_RandPool{
	public static String m_GetElementText(String t_key,int t_id){
		return c_RandPool.m_pool.p_Get(t_key).p_Get2(t_id).m_text;
	}
	public static int m_GetRandomElementId(String t_key,boolean t_repeatable){
		return c_RandPool.m_GetElement(t_key,t_repeatable).m_id;
	}
	public static int m_Load(String t_filename){
		String t_randText=bb_app.g_LoadString("MyData/Story/"+FreeStoryGlobals.g_gStoryFolder+"/"+t_filename);
		// Each entry is: key,"quoted text",
		while(t_randText.length()>2){
			int t_point=t_randText.indexOf(",",0);
			String t_key=bb_std_lang.slice(t_randText,0,t_point).trim();
			t_randText=bb_std_lang.slice(t_randText,t_point+1).trim();
			t_point=t_randText.indexOf(",\r\n",0);
			// The last entry may have no line break after its comma, so the final comma is used
			// instead.
			if(t_point<0){
				t_point=t_randText.lastIndexOf(",");
			}
			// Steps back to just past the closing quote, so the slice below drops both quotes and
			// keeps only the text between them.
			t_point=t_randText.lastIndexOf("\"",t_point)+1;
			String t_value=c_StoryManager.m_ReplaceSymbols(bb_std_lang.slice(t_randText,1,t_point-1));
			t_randText=bb_std_lang.slice(t_randText,t_point+1).trim();
			if(!c_RandPool.m_pool.p_Contains(t_key)){
				c_RandPool.m_pool.p_Add31(t_key,(new c_ArrayList13()).m_ArrayList_new());
				c_RandPool.m_randomisedPool.p_Add31(t_key,(new c_ArrayList13()).m_ArrayList_new());
			}
			// Each id is the list size before the entry is added, so the id matches the entry's
			// index in the ordered pool, which GetElementText relies on.
			c_RandPool.m_pool.p_Get(t_key).p_Add30((new c_RandTextPoolObject()).m_RandTextPoolObject_new(c_RandPool.m_pool.p_Get(t_key).p_Size(),t_value));
			c_RandPool.m_randomisedPool.p_Get(t_key).p_Add30((new c_RandTextPoolObject()).m_RandTextPoolObject_new(c_RandPool.m_randomisedPool.p_Get(t_key).p_Size(),t_value));
			if(!c_RandPool.m_counts.p_Contains(t_key)){
				c_RandPool.m_counts.p_Add6(t_key,0);
			}
			// When loading ends, the count equals the number of entries, so the first
			// non-repeatable draw for this key triggers a reshuffle in GetElement.
			c_RandPool.m_counts.p_Set12(t_key,c_RandPool.m_counts.p_Get(t_key)+1);
		}
		return 0;
	}
}
