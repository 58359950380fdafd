/*
 * Keeps a static registry from image names to c_GImage entries, plus parallel per-atlas arrays
 * holding each atlas's image, path, volatility, load status, required count, RLE data and queued
 * unpack records. m_LoadKeyData enumerates key files, and m_LoadBinaryKeyFile appends their
 * atlases and hands each frame to one of four readers chosen by flag bits. m_Refresh sums every
 * screen's needs into m_atlasesRequired through m_PrepAtlasesFor. m_LoadRequiredAtlases then loads
 * those atlases and replays their queued RLE unpacks. The discard and free methods release
 * surfaces and move status back to "not loaded", so the next load redoes the unpacks.
 */
package uk.seltedor.freestory;

class c_AtlasManager
{
	/**
	 * Set to 1 by m_Refresh and cleared by m_LoadRequiredAtlases, which then frees volatile
	 * atlases whose required count is zero.
	 */
	static int m_needToFlushVolatiles;
	
	/**
	 * Filled by the four Read methods, m_CreateAtlasedImage and placeholder lookups;
	 * m_DiscardDatabase replaces it with a map of only the '$' entries.
	 */
	static c_StringMap3 m_database;
	/**
	 * Created once, as an 8x8 image, by m_LoadKeyData; m_GetAtlasedImage3 returns it for unknown
	 * names.
	 */
	static c_GImage m_missingImage;
	
	/**
	 * Each lookup method resets this to false before searching.
	 */
	static boolean m_neededToLoad;
	
	/**
	 * When false, m_Refresh leaves the required counts untouched.
	 */
	static boolean m_runAsNormal;
	
	/**
	 * Only atlases with a required count of zero are freed, and the shared RLE atlas is skipped.
	 * Setting unpack entry 0 to 1 re-arms the queued unpacks so they replay after a reload. Status
	 * moves from 3 to 1 and from 2 to 4, so the loaders treat the atlas as unloaded again.
	 */
	public static int m_FreeUnusedAtlases()
	{
		for (int i=0 ; i<=bb_std_lang.length(m_atlases)-1 ; i=i+1)
		{
			if (m_atlases[i]!=null)
			{
				if(m_atlasesRequired[i]==0)
				{
					if (m_atlases[i]!=c_RLEData.m_rleAtlas)
					{
						m_atlases[i].p_Discard();
						if (m_postLoadUnpack[i]!=null)
						{
							m_postLoadUnpack[i].p_Set(0,1);
						}
						if (m_atlasStatus[i]==3){m_atlasStatus[i]=1;}
						if (m_atlasStatus[i]==2){m_atlasStatus[i]=4;}
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Shared scratch buffer: each reader fills a prefix and stores a slice of it. A frame with
	 * more render floats than its length throws ArrayIndexOutOfBoundsException.
	 */
	static float[] m_imgRenderData;
	
	public static c_GImage m_CreateAtlasedImage(String ref,int width,int height,boolean flipy)
	{
		c_GImage leg=c_GImage.m_Create(bb_graphics.g_CreateImage(width,height,1,c_Image.m_DefaultFlags),0,0,0,0,1,1,ref,false,flipy);
		
		m_database.p_Add2(ref, leg);
		
		return leg;
	}
	
	/**
	 * Returns 1 for full art, or 0 for low-res art. For example, 512 MB of RAM against a threshold
	 * of 1024 gives 0, and 2048 MB on a 1080-wide device gives 1. Without the tweak value only the
	 * width test applies.
	 */
	public static int m_GetRecommendedArtResolution()
	{
	
		int result=1;
		c_TweakValueFloat tvf=c_TweakValueFloat.m_Get("Settings", "LowResMBThreshold");
		if (tvf!=null)
		{
			if (bb_graphics.g_RamInMB()<tvf.p_Output())
			{
				result=0;
			}
		}
		
		// Devices narrower than 640 pixels use low resolution art
		if (bb_app.g_DeviceWidth()<640)
		{
			result=0;
		}
		
		return result;
		
	}
	
	
	/**
	 * Entries kept under '$' names are moved over unchanged. Every other entry has its surface
	 * discarded, except the shared RLE atlas, which many entries point to.
	 */
	public static int m_DiscardDatabase()
	{
		c_StringMap3 retainedImages = new c_StringMap3().m_StringMap_new();
		
		// Images whose names start with '$' survive the discard
		c_KeyEnumerator t = m_database.p_Keys().p_ObjectEnumerator();
		while(t.p_HasNext()){
			String key = t.p_NextObject();
			c_GImage gimg=m_database.p_Get(key);
			if (key.charAt(0)=='$')
			{
				retainedImages.p_Add2(key, gimg);
			}else
			{
				if (gimg.m_image!=null)
				{
					if (gimg.m_image!=c_RLEData.m_rleAtlas){gimg.m_image.p_Discard();}
				}
			}
		}
		
		// Truncating to zero makes the next key file number its atlases from 0 again.
		m_atlases=(c_Image[])bb_std_lang.resize(m_atlases, 0, c_Image.class);
		m_atlasPath=bb_std_lang.resize(m_atlasPath, 0);
		m_atlasesRequired=(int[])bb_std_lang.resize(m_atlasesRequired, 0, int.class);
		m_rleData=(c_RLEData[])bb_std_lang.resize(m_rleData, 0, c_RLEData.class);
		m_postLoadUnpack=(c_IntStack[])bb_std_lang.resize(m_postLoadUnpack, 0, c_IntStack.class);
				
		m_database.p_Clear();
		// The old map is cleared first, so only the '$' entries, now held in the new map, stay
		// reachable through the registry.
		m_database = retainedImages;
		
		return 0;
	}
	
	/**
	 * Passed with a rising index to m_atlasesPath.p_Get3 to name each key file in turn; an empty
	 * result ends the list.
	 */
	static String m_baseKeyFileName;
	static c_PathStack m_atlasesPath;
	static c_PathStack m_imagePath;
	
	/**
	 * Appended to any atlas name that does not already end in ".png".
	 */
	static String m_atlasSuffix;
	/**
	 * All per-atlas arrays share one index and are grown together in m_LoadBinaryKeyFile.
	 */
	static c_Image[] m_atlases;
	/**
	 * True when the atlas name contains "_VOL". Volatile atlases skip the eager RLE load and the
	 * synchronous load in m_LoadRequiredAtlases.
	 */
	static boolean[] m_atlasVolatile;
	static String[] m_atlasPath;
	/**
	 * Summed per screen by m_PrepAtlasesFor; zero lets the free methods release the atlas.
	 */
	static int[] m_atlasesRequired;
	
	static int[] m_atlasStatus;	// 0 : no frames
								// 1 : not loaded
								// 2 / 4 : swapped by async loading and discarding
								// 3 : loaded
								// 5 : async load requested
	
	static c_RLEData[] m_rleData;
	
	/**
	 * Per atlas: entry 0 is a pending flag, followed by records of 7 ints (source atlas, frame, x,
	 * y, colonly, w, h) consumed by m_UnpackToAtlasAll. It exists only for atlases not backed by
	 * RLE data.
	 */
	static c_IntStack[] m_postLoadUnpack;
	
	static float[] m_dummyuvs;
	
	/**
	 * Layout: palette size at offset 0, bytes 4 to 7 skipped, the palette, frameCount+1 frame
	 * starts, then run data. With 16 palette entries and 3 frames, the starts sit at 72..87 and
	 * the data begins at 88. The last frame start gives the total run-data length.
	 */
	public static int m_LoadRLEData(int atlas,c_RLEData rleData,c_DataBuffer rlebuf)
	{
	   int frameCount=rleData.m_frameCount;
	    
	   int paletteSize=rlebuf.PeekInt(0);
	   bb_disclog.g_DiscLog("Palette size: "+String.valueOf(paletteSize));
	   rleData.m_palette=new int[paletteSize];
	   rleData.m_frameStarts=new int[frameCount+1];
		
		int readOffset = 0;
		readOffset += 8;
		
		// palette
		rlebuf.p_PeekInts(readOffset,rleData.m_palette,0,paletteSize);
		for (int j=0 ; j<paletteSize ; j=j+1)
		{
			// Example: 0x11223344 becomes 0x44332211; the masks keep sign extension from the
			// arithmetic shift out of the result.
			int c=rleData.m_palette[j];
			// Reverse the byte order of each palette entry
			c=((c >> 24) & 0xff) + ((c << 24) & ~0xffffff) +
		      ((c >>  8) & 0xff00) + ((c <<  8) & 0xff0000);
			rleData.m_palette[j]=c;
		}

		readOffset += paletteSize*4;

		rlebuf.p_PeekInts(readOffset,rleData.m_frameStarts,0,frameCount+1);

	   readOffset += (frameCount+1)*4;


		rleData.m_rleData=new int[rleData.m_frameStarts[frameCount]];
		rlebuf.p_PeekInts(readOffset,rleData.m_rleData,0,536870911);
		
		// Once the graphics layer has registered the arrays, the fields are swapped for empty
		// arrays below.
		bb_graphics.g_RLERegisterData(atlas,rleData.m_palette,rleData.m_frameStarts,rleData.m_rleData);

		
		rleData.m_palette=new int[0];
		rleData.m_frameStarts=new int[0];
		rleData.m_rleData=new int[0];
		
		return 0;
	}
	
	/**
	 * An existing entry is reused only if it already is a GSlicedImage; otherwise a new one
	 * replaces it under the same name. With flag bit 1, a 7-value unpack record is queued: five
	 * values from the stream plus the trimmed width and height. Render data holds two header
	 * shorts, then 12-float groups up to a -1 sentinel that is not kept. With two groups, id =
	 * 2+24 = 26.
	 */
	public static int m_ReadSlicedImage(int a,int i,String iname,c_PeePok reader,c_IntStack plu,int flags,int lastModified)
	{
		int id;
		
		c_GImage ai;
		
		ai=m_database.p_Get(iname);
		if (bb_std_lang.as(c_GSlicedImage.class, ai)==null)
		{
			ai=new c_GSlicedImage().m_GSlicedImage_new();
			m_database.p_Set6(iname, ai);
		}
	
		if ((flags&1)!=0)
		{
		plu.p_Push19(reader.p_PeekShort());
		plu.p_Push19(reader.p_PeekShort());
		plu.p_Push19(reader.p_PeekShort());
		plu.p_Push19(reader.p_PeekShort());
		plu.p_Push19(reader.p_PeekInt());
		}
		ai.m_image=m_atlases[a];
		ai.m_atlas=a;
		ai.m_frame=i;
		ai.m_originalImageWidth=reader.p_PeekShort();
		ai.m_originalImageHeight=reader.p_PeekShort();
		ai.m_trimmedWidth=reader.p_PeekShort();
		ai.m_trimmedHeight=reader.p_PeekShort();

		if ((flags&1)!=0)
		{
		plu.p_Push19(ai.m_trimmedWidth);
		plu.p_Push19(ai.m_trimmedHeight);
		}
		
		id=2;
		m_imgRenderData[0]=reader.p_PeekShort();
		m_imgRenderData[1]=reader.p_PeekShort();

		// render data comes in groups of 12 floats, terminated by -1
		do
		{
			m_imgRenderData[id]=reader.p_PeekFloat();
			if (m_imgRenderData[id]==-1){break;}
			m_imgRenderData[id+1]=reader.p_PeekFloat();
			m_imgRenderData[id+2]=reader.p_PeekFloat();
			m_imgRenderData[id+3]=reader.p_PeekFloat();
			m_imgRenderData[id+4]=reader.p_PeekFloat();
			m_imgRenderData[id+5]=reader.p_PeekFloat();
			m_imgRenderData[id+6]=reader.p_PeekFloat();
			m_imgRenderData[id+7]=reader.p_PeekFloat();
			m_imgRenderData[id+8]=reader.p_PeekFloat();
			m_imgRenderData[id+9]=reader.p_PeekFloat();
			m_imgRenderData[id+10]=reader.p_PeekFloat();
			m_imgRenderData[id+11]=reader.p_PeekFloat();
			id+=12;
		}while (true);
		
		
		ai.m_renderData=(float[])bb_std_lang.sliceArray(m_imgRenderData, 0, id);
		
		
		ai.m_renderDataLength=id;
		ai.m_refname=iname;
		
		return 0;
	}
	
	
	/**
	 * With flag bit 1, the method reads a strip count c, a source atlas id and one colour, then
	 * queues c records of 7 values that all share that atlas id and colour. For example, c=3
	 * pushes 21 values. Render data has no header, so id starts at 0.
	 */
	public static int m_ReadStrippedImage(int a,int i,String iname,c_PeePok reader,c_IntStack plu,int flags,int lastModified)
	{
		int id;
		
		c_GImage ai;
		
		ai=m_database.p_Get(iname);
		if (bb_std_lang.as(c_GStrippedImage.class, ai)==null)
		{
			ai=new c_GStrippedImage().m_GStrippedImage_new();
			m_database.p_Set6(iname, ai);
		}

		if ((flags&1)!=0)
		{
		int c=(int)reader.p_PeekShort();
		int atlasID=(int)reader.p_PeekShort();
		int col;
		// an odd strip count means the colour is stored as a short
		if ((c&1)==1)
		{
			col=(int)reader.p_PeekShort();
		}else {
			col=(int)reader.p_PeekInt();
		}
		for (int i2=0 ; i2<c ; i2=i2+1)
		{
			plu.p_Push19(atlasID);
			
			plu.p_Push19(reader.p_PeekShort());
			plu.p_Push19(reader.p_PeekShort());
			plu.p_Push19(reader.p_PeekShort());
			plu.p_Push19(col);
			plu.p_Push19(reader.p_PeekShort());
			plu.p_Push19(reader.p_PeekShort());
		}
		}
		ai.m_image=m_atlases[a];
		ai.m_atlas=a;
		ai.m_frame=i;
		ai.m_originalImageWidth=reader.p_PeekShort();
		ai.m_originalImageHeight=reader.p_PeekShort();

		id=0;
		do
		{
			m_imgRenderData[id]=reader.p_PeekFloat();
			if (m_imgRenderData[id]==-1){break;}
			m_imgRenderData[id+1]=reader.p_PeekFloat();
			m_imgRenderData[id+2]=reader.p_PeekFloat();
			m_imgRenderData[id+3]=reader.p_PeekFloat();
			m_imgRenderData[id+4]=reader.p_PeekFloat();
			m_imgRenderData[id+5]=reader.p_PeekFloat();
			m_imgRenderData[id+6]=reader.p_PeekFloat();
			m_imgRenderData[id+7]=reader.p_PeekFloat();
			m_imgRenderData[id+8]=reader.p_PeekFloat();
			m_imgRenderData[id+9]=reader.p_PeekFloat();
			m_imgRenderData[id+10]=reader.p_PeekFloat();
			m_imgRenderData[id+11]=reader.p_PeekFloat();
			id+=12;
		}while (true);
		
		
		ai.m_renderData=(float[])bb_std_lang.sliceArray(m_imgRenderData, 0, id);
		
		
		ai.m_renderDataLength=id;
		ai.m_refname=iname;
		
		return 0;
	}
	
	
	/**
	 * Queues no unpack record and stores no render data. A sliced or stripped entry under the same
	 * name is replaced by a plain GImage, so the entry's type matches the frame.
	 */
	public static int m_ReadPackedImage(int a,int i,String iname,c_PeePok reader,c_IntStack plu,int flags,int lastModified)
	{
		c_GImage ai;
		
		ai=m_database.p_Get(iname);
		if ((ai==null)||(bb_std_lang.as(c_GSlicedImage.class, ai)!=null)||(bb_std_lang.as(c_GStrippedImage.class, ai)!=null))
		{
			ai=new c_GImage().m_GImage_new();	
			m_database.p_Set6(iname, ai);
		}
		
		ai.m_image=m_atlases[a];
		ai.m_atlas=a;
		ai.m_frame=i;
		
		ai.m_originalImageWidth=reader.p_PeekShort();
		ai.m_originalImageHeight=reader.p_PeekShort();
		
		ai.m_trimmedWidth=reader.p_PeekShort();
		ai.m_trimmedHeight=reader.p_PeekShort();
		
		ai.m_refname=iname;
		
		return 0;

	}

	
	/**
	 * Like the sliced reader, it may queue a 7-value unpack record, but its render data is always
	 * exactly 8 floats.
	 */
	public static int m_ReadImage(int a,int i,String iname,c_PeePok reader,c_IntStack plu,int flags,int lastModified)
	{
		c_GImage ai;
		
		ai=m_database.p_Get(iname);
		if ((ai==null)||(bb_std_lang.as(c_GSlicedImage.class, ai)!=null)||(bb_std_lang.as(c_GStrippedImage.class, ai)!=null))
		{
			ai=new c_GImage().m_GImage_new();	
			m_database.p_Set6(iname, ai);
		}
		
		if ((flags&1)!=0)
		{
					plu.p_Push19(reader.p_PeekShort());
					plu.p_Push19(reader.p_PeekShort());
					plu.p_Push19(reader.p_PeekShort());
					plu.p_Push19(reader.p_PeekShort());
					plu.p_Push19(reader.p_PeekInt());
		}
		
		ai.m_image=m_atlases[a];
		
		ai.m_atlas=a;
		ai.m_frame=i;
		
		ai.m_originalImageWidth=reader.p_PeekShort();
		ai.m_originalImageHeight=reader.p_PeekShort();
		
		ai.m_trimmedWidth=reader.p_PeekShort();
		ai.m_trimmedHeight=reader.p_PeekShort();
		
		if ((flags&1)!=0)
		{
			plu.p_Push19(ai.m_trimmedWidth);
			plu.p_Push19(ai.m_trimmedHeight);
		}
		
		m_imgRenderData[0]=reader.p_PeekFloat();
		m_imgRenderData[1]=reader.p_PeekFloat();
		m_imgRenderData[2]=reader.p_PeekFloat();
		
		m_imgRenderData[3]=reader.p_PeekFloat();
		
		m_imgRenderData[4]=reader.p_PeekFloat();
		m_imgRenderData[5]=reader.p_PeekFloat();
		m_imgRenderData[6]=reader.p_PeekFloat();
		
		m_imgRenderData[7]=reader.p_PeekFloat();
		
		ai.m_renderData=(float[])bb_std_lang.sliceArray(m_imgRenderData, 0, 8);
		ai.m_renderDataLength=8;
		
		ai.m_refname=iname;
		
		return 0;
	}
	
	/**
	 * Does nothing when the file could not be opened. Atlases are appended after
	 * previousAtlasCount, so several key files accumulate. The stream holds an atlas count; then,
	 * per atlas, a name, two skipped ints, a frame count and the frames; then the cel chains.
	 */
	public static int m_LoadBinaryKeyFile(String filename)
	{
		c_PeePok reader;
		int atlasCount;
		int lastModified;
		int a1;
		int a;
		String atname;

		int flags;
		
		String iname;
		String cname;
	
		int frames;
		int i;
		
		int previousAtlasCount;
		
		String quantstr;
		
		c_DataBuffer rlebuf;
		
		
		reader=new c_PeePok().m_PeePok_new(filename);
		
		if (reader.m_db!=null)
		{
			atlasCount=reader.p_PeekInt();
			
			previousAtlasCount=bb_std_lang.length(m_atlases);
			
			m_atlases=(c_Image[])bb_std_lang.resize(m_atlases, bb_std_lang.length(m_atlases)+atlasCount, c_Image.class);
			m_atlasVolatile=(boolean[])bb_std_lang.resize(m_atlasVolatile, bb_std_lang.length(m_atlasVolatile)+atlasCount, boolean.class);
			m_postLoadUnpack=(c_IntStack[])bb_std_lang.resize(m_postLoadUnpack, bb_std_lang.length(m_postLoadUnpack)+atlasCount, c_IntStack.class);
			m_atlasStatus=(int[])bb_std_lang.resize(m_atlasStatus, bb_std_lang.length(m_atlasStatus)+atlasCount, int.class);
			m_atlasesRequired=(int[])bb_std_lang.resize(m_atlasesRequired, bb_std_lang.length(m_atlasesRequired)+atlasCount, int.class);
			
			m_atlasPath=bb_std_lang.resize(m_atlasPath, bb_std_lang.length(m_atlasPath)+atlasCount);
			
			m_rleData=(c_RLEData[])bb_std_lang.resize(m_rleData,  previousAtlasCount + atlasCount, c_RLEData.class);
			
			c_RLEData.m_bufferWidth=1024;
			c_RLEData.m_bufferHeight=512;
			
			// Each key file re-initialises the 1024x512 RLE buffer for the new total atlas count.
			c_RLEData.m_rleAtlas.m_surface=bb_graphics.g_RLEInit(1024,512,bb_std_lang.length(m_atlases));
		
			lastModified=0;
				
		
			String[] emptyStringArray = bb_std_lang.emptyStringArray;
			
			for (a1=previousAtlasCount ; a1<previousAtlasCount+atlasCount ; a1=a1+1)
			{
				a=a1;
				
					m_atlasStatus[a]=1;

					atname=reader.p_PeekString();
					
					if (!atname.endsWith(".png"))
					{
						atname+=m_atlasSuffix;
					}
					
					m_atlasPath[a]=m_atlasesPath.p_FindFile(atname);
					
					reader.p_PeekInt();
					reader.p_PeekInt();
					frames=reader.p_PeekInt();
					
				// An atlas with no frames keeps a null image, so the loops that test m_atlases[i]
				// skip it.
				if ((frames==0))
				{
					m_atlasStatus[a]=0;
				}else
				{

				m_atlasVolatile[a]=(atname.indexOf("_VOL")!=-1);
		
			
				// prefer RLE data next to the atlas over the image itself
				quantstr=m_atlasesPath.p_FindFile(bb_std_lang.slice(m_atlasPath[a], 0, m_atlasPath[a].length()-4)+"-quant.bin");
				// The quant path is the atlas path minus its last 4 characters, plus "-quant.bin";
				// for example "ui/menu.png" gives "ui/menu-quant.bin".
				rlebuf=c_DataBuffer.m_Load(quantstr);
				if (rlebuf!=null)
				{
					// All RLE-backed atlases share the single m_rleAtlas and get no unpack stack.
					m_atlases[a]=c_RLEData.m_rleAtlas;
					
					m_atlasPath[a]=quantstr;
					
					m_rleData[a]=new c_RLEData().m_RLEData_new();
					
					m_rleData[a].m_frameCount=frames;
					
					// Volatile RLE data stays at status 1 and is loaded on demand by
					// m_UnpackToAtlas.
					if (!m_atlasVolatile[a])
					{
					m_atlasStatus[a]=3;
					
					bb_disclog.g_DiscLog("Loading RLE data for atlas "+String.valueOf(a));
					m_LoadRLEData(a,m_rleData[a],rlebuf);
					}
					
				}else
				{
				// The surface is loaded later; the stack starts with flag 1, so the first load
				// runs every unpack queued below.
				m_atlases[a]=new c_Image().m_Image_new();
				
				m_postLoadUnpack[a]=new c_IntStack().m_IntStack_new2();
				m_postLoadUnpack[a].p_Push19(1);
				
				}

					c_IntStack plu=m_postLoadUnpack[a];
				
				for (i=0 ; i<=frames-1 ; i=i+1)
				{
					
					flags=reader.p_PeekInt();

					// read and cache each image
					iname=reader.p_PeekString();
					
					// Bit 2 wins over bit 8, then bit 4; for example flags 10 (2|8) reads as a
					// sliced image.
					if ((flags&2)!=0)
					{
						m_ReadSlicedImage(a,i,iname,reader,plu,flags,lastModified);
					}else
					if ((flags&8)!=0)
					{
						m_ReadStrippedImage(a,i,iname,reader,plu,flags,lastModified);
					}else if ((flags&4)!=0)
					{
						m_ReadPackedImage(a,i,iname,reader,plu,flags,lastModified);
					}else
					{
						
						m_ReadImage(a,i,iname,reader,plu,flags,lastModified);
					}
				}
				
				}
			}
			
			// cel chains: an image name followed by its cel names, each list ended by an empty string
			for(;;)
			{
				iname=reader.p_PeekString();
				if (iname.length()==0){break;}
				
				// Each list starts from the named image and links each cel to the previous one.
				c_GImage iwc=m_database.p_Get(iname);
				
				for(;;)
				{
				cname=reader.p_PeekString();
				if (cname.length()==0){break;}
						
						// Cels are stored as cel name + "_" + image name. The chain "hero" with
						// cels "shadow" and "glow" gives hero.m_cel = shadow_hero and
						// shadow_hero.m_cel = glow_hero.
						c_GImage cel=m_database.p_Get(cname+"_"+iname);
						iwc.m_cel=cel;
						iwc=cel;
						cel.m_coltwk=(c_TweakValueColour)bb_std_lang.as(c_TweakValueColour.class, c_TweakValue.m_Get("CelColours",cname));
				}
			}


		}
		
		
		      return 0;
		
	}	
		
	
	/**
	 * Names without the ".key" ending are ignored.
	 */
	public static int m_LoadKeyFile(String filename)
	{
		if (filename.endsWith(".key")){
				m_LoadBinaryKeyFile(filename);
		}		
				
		return 0;
	}
	
	/**
	 * The registry is discarded before the render-to-texture images are registered and the key
	 * files are read in index order.
	 */
	public static int m_LoadKeyData(String file)
	{
		if(m_missingImage==null)
		{
		    m_missingImage = c_GImage.m_Create(bb_graphics.g_CreateImage(8,8,1,c_Image.m_DefaultFlags),0,0,0,0,1,1,"Missing",false,false);
		}

				m_DiscardDatabase();
				
				c_GShell.m_RegisterRenderToTextureImages();
				
				int i=0;
		for(;;)
		{
					String filename = m_atlasesPath.p_Get3(m_baseKeyFileName,i);
					   if (filename.length()<=0) break;
					   m_LoadKeyFile(filename);
				
				i++;
			   }
				
		return 0;
	}
	
	
	
	/**
	 * A source RLE atlas still at status 1 (volatile, not yet read) has its quant file loaded
	 * first. When colonly is 0, the frame is unpacked into the RLE buffer and pasted. Otherwise it
	 * is unpacked using the destination image's alpha at x,y before pasting.
	 */
	public static int m_UnpackToAtlas(int dst,int src,int frm,int x,int y,int colonly,int w,int h)
	{
		if (m_atlasStatus[src]==1)
		{
			c_DataBuffer rlebuf=c_DataBuffer.m_Load(m_atlasPath[src]);
			m_LoadRLEData(src,m_rleData[src],rlebuf);
			m_atlasStatus[src]=3;
		}
		
		bb_graphics.g_RLEReset();
		if (colonly==0)
		{
			bb_graphics.g_RLEUnpack(src,frm,m_dummyuvs,w,h);

			bb_graphics.g_PasteRLEToImage(m_atlases[dst],x,y,w,h);
		}else
		{
			bb_graphics.g_RLEUnpackWithImageAlpha(m_atlases[dst],x,y,src,frm,w,h);
			bb_graphics.g_PasteRLEToImage(m_atlases[dst],x,y,w,h);
		}
		return 0;
	}
	
	
	/**
	 * The flag is cleared before replaying, so a second call does nothing until a discard re-arms
	 * it. For example, a length of 15 holds records at indexes 1 and 8.
	 */
	public static int m_UnpackToAtlasAll(int i)
	{
		c_IntStack plu=m_postLoadUnpack[i];
		// entry 0 flags pending unpacks, followed by groups of 7 values
		if ((plu!=null)&&(plu.p_Get2(0)>0))
		{
			plu.p_Set(0,0);
			int l=plu.p_Length2();

			for (int u=1 ; u<l ; u=u+7)
			{
				
				m_UnpackToAtlas(i,plu.p_Get2(u),plu.p_Get2(u+1),plu.p_Get2(u+2),plu.p_Get2(u+3),plu.p_Get2(u+4),plu.p_Get2(u+5),plu.p_Get2(u+6));
			}
				
		}

		return 0;
	}


	/**
	 * Unlike the atlas free methods, this ignores required counts. Every loaded volatile RLE atlas
	 * goes back to status 1, and m_UnpackToAtlas reloads it when needed.
	 */
	public static int m_FreeVolatileRLEData()
	{
		for (int i=0 ; i<=bb_std_lang.length(m_atlases)-1 ; i=i+1)
		{
			if (m_atlases[i]!=null)
			{
				if(m_atlasVolatile[i])
				{
					if (m_rleData[i]!=null)
					{
						if (m_atlasStatus[i]==3)
						{
							m_atlasStatus[i]=1;
							bb_graphics.g_RLEDiscardData(i);
						}
					}
					
				
				}
			}
		}
		return 0;
	}
	
	/**
	 * Works like m_FreeUnusedAtlases, but only for volatile atlases that have no RLE data.
	 */
	public static int m_FreeVolatileAtlases()
	{
		for (int i=0 ; i<=bb_std_lang.length(m_atlases)-1 ; i=i+1)
		{
			if (m_atlases[i]!=null)
			{
				if((m_atlasesRequired[i]==0))
				{
					if(m_atlasVolatile[i])
					{
						if (m_rleData[i]==null)
						{
							m_atlases[i].p_Discard();
							if (m_postLoadUnpack[i]!=null)
							{
								m_postLoadUnpack[i].p_Set(0,1);
							}
							
							if (m_atlasStatus[i]==3){m_atlasStatus[i]=1;}
							if (m_atlasStatus[i]==2){m_atlasStatus[i]=4;}
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Starts at most one asynchronous load per call: the first non-RLE atlas at status 1 moves to
	 * 5 and the method returns. Atlases at status 4 passed on the way move to 2. RLE atlases at
	 * status 1 are skipped without returning.
	 */
	public static int m_LoadAtlasesAsync()
	{
		for (int i=0 ; i<bb_std_lang.length(m_atlases) ; i=i+1)
		{
			if (m_atlasStatus[i]==1)
			{
				bb_std_lang.print("Loading atlas: "+String.valueOf(i));
				if (m_rleData[i]==null)
				{
					m_atlasStatus[i]=5;
					bb_asyncloaders.g_LoadImageAsync(m_atlasPath[i],1,c_Image.m_DefaultFlags,new c_AsyncAtlasReady().m_AsyncAtlasReady_new(i));
					return 0;
				}
			}else
			{
				if (m_atlasStatus[i]==4)
				{
					m_atlasStatus[i]=2;
				}
			}
		}
		return 0;
	}


	/**
	 * Non-volatile, non-RLE atlases at status 1 or 5 are loaded synchronously. Every required
	 * atlas at status 3 then replays its unpacks and drops its CPU-side data. After the loop,
	 * volatile RLE data is freed, and volatile atlases are flushed if m_Refresh asked for it.
	 * Always returns true.
	 */
	public static boolean m_LoadRequiredAtlases()
	{
		float msc;
		int l=bb_std_lang.length(m_atlasesRequired);
		
		if (m_atlasSuffix.compareTo(".pma")==0){
		}
		
		for (int i=0 ; i<l ; i=i+1)
		{
			
			if (m_atlasesRequired[i]!=0)
			{
				msc=bb_app.g_Millisecs();
				
				if ((m_atlasStatus[i]==1)||(m_atlasStatus[i]==5))
				{
					if (!m_atlasVolatile[i])
					{
					
					if (m_rleData[i]==null)
					{
						bb_std_lang.print("Loading atlas: "+m_atlasPath[i]);
						
						m_atlases[i].p_LoadSurface(m_atlasPath[i],false);
						m_atlasStatus[i]=3;
					}
					}
				}
				
				if (m_atlasStatus[i]==3)
				{
					m_UnpackToAtlasAll(i);
					m_atlases[i].p_DiscardData();
				}
				
			}
		}

		m_FreeVolatileRLEData();
		
		if (m_needToFlushVolatiles!=0)
		{
			m_needToFlushVolatiles=0;
			m_FreeVolatileAtlases();
		}
		
		return true;
	}
	
	// Sets all atlases not to be loaded.
	public static int m_ClearRequiredAtlases()
	{
		int i;
		for (i=0 ; i<=bb_std_lang.length(m_atlasesRequired)-1 ; i=i+1)
		{
			m_atlasesRequired[i]=0;
		}
		return 0;
	}
	
	
	
	/**
	 * A screen's requirement arrays are built once, while empty, and sized to the atlas count at
	 * that time. Only the plain array is filled from content nodes; the volatile one starts at
	 * zero. Both are then added to the global counts. A null screen is ignored.
	 */
	public static int m_PrepAtlasesFor(c_GScreen s)
	{
		c_PooledNode c;
		if (s!=null)
		{
		
			if (bb_std_lang.length(s.m_atlasRequirements)==0)
			{
				s.m_atlasRequirements=new int[bb_std_lang.length(m_atlases)];
				s.m_volatileAtlasRequirements=new int[bb_std_lang.length(m_atlases)];
				
				for (c=s.m_content.p_FirstNode() ; c !=null ; c=c.p_NextNode())
				{
					c.p_Value().p_StateRequirements(s.m_atlasRequirements);
				}
			}
		
			for (int i=0 ; i<=bb_std_lang.length(m_atlases)-1 ; i=i+1)
			{
				m_atlasesRequired[i]=m_atlasesRequired[i]+s.m_atlasRequirements[i]+s.m_volatileAtlasRequirements[i];
			
			}
		}
		return 0;
	}
	/**
	 * Counts are rebuilt from zero over every screen in each shell stack. The flush flag makes the
	 * next m_LoadRequiredAtlases free unused volatile atlases.
	 */
	public static int m_Refresh()
	{
		if (m_runAsNormal)
		{
			m_ClearRequiredAtlases();
			c_NodeEnumerator t=c_GShell.m_shellMap.p_ObjectEnumerator();
			while (t.p_HasNext())
			{
				c_Node4 ss=t.p_NextObject();
				if (ss.p_Value()!=null)
				{
					if (ss.p_Value().p_Length2()>0)
					{
						c_Stack11 screenstack=ss.p_Value();
						for (int i=0 ; i<screenstack.p_Length2() ; i=i+1)
						{
							m_PrepAtlasesFor(screenstack.p_Get2(i));
						}
						
					}
				}
			}
			m_needToFlushVolatiles=1;
		}
		return 0;
	}
	
	/**
	 * Discards every non-RLE surface regardless of its required count. The status rollback runs
	 * for every index, including atlases with no frames, whose status 0 is left unchanged.
	 */
	public static int m_DiscardAtlases()
	{
		
		for (int i=0 ; i<=bb_std_lang.length(m_atlases)-1 ; i=i+1)
		{
			if (m_atlases[i]!=null)
			{
				if (m_atlases[i]!=c_RLEData.m_rleAtlas)
				{
					m_atlases[i].p_Discard();
					if (m_postLoadUnpack[i]!=null)
					{
						m_postLoadUnpack[i].p_Set(0,1);
					}
				}
			}
			if (m_atlasStatus[i]==3){m_atlasStatus[i]=1;}
			if (m_atlasStatus[i]==2){m_atlasStatus[i]=4;}
		}
		return 0;
	}
	
	/**
	 * Loops over the m_atlasesRequired length and re-arms every unpack stack, including those
	 * whose surfaces m_DiscardAtlases does not discard.
	 */
	public static int m_DirtyAtlases()
	{
		
		for (int i=0 ; i<=bb_std_lang.length(m_atlasesRequired)-1 ; i=i+1)
		{
			if (m_postLoadUnpack[i]!=null)
			{
				m_postLoadUnpack[i].p_Set(0,1);
			}
		}
		m_DiscardAtlases();
		return 0;
	}
	
	/**
	 * Resets the RLEData unpack cursor to (1,1) and its size trackers to 0.
	 */
	public static int m_FlushUnpacked()
	{
	
						c_RLEData.m_unpackX=1;
						c_RLEData.m_unpackY=1;
						c_RLEData.m_maxImageWidth=0;
						c_RLEData.m_maxFrameHeight=0;
	
		return 0;
		
	}
	
	
	/**
	 * Each upload increments the master key.
	 */
	public static int m_UploadUnpacked()
	{
		if (c_RLEData.m_rleAtlas!=null)
		{
			c_RLEData.m_rleAtlas.m_surface=bb_graphics.g_RLEUpload();
			c_GImage.m_unpackMasterKey=c_GImage.m_unpackMasterKey+1;
		}
		return 0;
	}
	
	/**
	 * An unknown name gets a placeholder built from the GUI's NULL_IMAGE file, which is registered
	 * so later lookups return that same entry.
	 */
	public static c_GImage m_GetAtlasedImage(String ref)
	{
		m_neededToLoad=false;
				
			c_GImage result=(c_GImage)m_database.p_Get(ref);
		if (result==null)
		{
			c_GImage leg=c_GImage.m_Create(bb_various.g_LoadMyImage(m_imagePath.p_FindPath(c_GUIInterface.m_Get().m_NULL_IMAGE),1,c_Image.m_DefaultFlags,true,2),0,0,0,0,1,1,ref,false,false);
			
			m_database.p_Add2(ref, leg);
			result=leg;
		}
		
	if (result==null)
		{result=m_missingImage;}
		
		return result;
	}
	
		/**
		 * Looks up the name formed by the characters of buff between s and e without building a
		 * string unless it is missing. A missing name is registered with the same placeholder as
		 * in m_GetAtlasedImage.
		 */
		public static c_GImage m_GetAtlasedImage2(int[] buff,int s,int e){

		m_neededToLoad=false;
				c_Node5 resultNode=m_database.p_GetNodeMatchingRange2(buff,s,e);
		c_GImage result;
		
		
		if (resultNode==null)
		{
			String ref=bb_std_lang.fromCharsRange(buff, s, e);
			
			result=c_GImage.m_Create(bb_various.g_LoadMyImage(m_imagePath.p_FindPath(c_GUIInterface.m_Get().m_NULL_IMAGE),1,c_Image.m_DefaultFlags,true,2),0,0,0,0,1,1,ref,false,false);
			
			m_database.p_Add2(ref, result);
		}else{
		
		if (resultNode==null)
		{
			result=m_missingImage;
		}else
		{
			result=resultNode.p_Value();
		}
		}
		
		return result;

	}


	/**
	 * Unlike the other lookups, an unknown name returns the shared m_missingImage and adds nothing
	 * to the registry.
	 */
	public static c_GImage m_GetAtlasedImage3(String ref,String filename,int l, int r, int t, int b,float scale, boolean reloadIfModified)
	{
		m_neededToLoad=false;
		
		c_GImage aib=(c_GImage)m_database.p_Get(ref);
		
		if (aib==null)
		{
			aib=m_missingImage;
		}
		
		
		return aib;
	}
	
	
	/**
	 * Does nothing unless the atlas is at status 1. The screen being rendered, if any, records the
	 * atlas as a volatile requirement. The surface is then loaded, unpacked and its data dropped,
	 * in the same order as in m_LoadRequiredAtlases.
	 */
	static public int m_LoadAtlas(int a)
	{
		if (m_atlasStatus[a]==1)
		{
			
			if (c_GScreen.m_rendering!=null){c_GScreen.m_rendering.p_AddVolatileAtlasRequirement(a);}
			m_atlases[a].p_LoadSurface(m_atlasPath[a],false);
			m_atlasStatus[a]=3;
			m_UnpackToAtlasAll(a);		
			m_atlases[a].p_DiscardData();
		}
		return 0;
	}
	
	
	/**
	 * Returns null for an unknown name and creates no placeholder.
	 */
	public static c_GImage m_TryGetAtlasedImage(String ref)
	{
	
		m_neededToLoad=false;
				
				c_GImage result=(c_GImage)m_database.p_Get(ref);
		
		return result;

	}
	
}
