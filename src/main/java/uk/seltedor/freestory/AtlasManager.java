package uk.seltedor.freestory;

class AtlasManager
{
	static int needToFlushVolatiles;
	
	static c_StringMap3 database;
	static c_GImage missingImage;
	
	static boolean neededToLoad;
	
	static boolean runAsNormal;
	
	public static int freeUnusedAtlases()
	{
		for (int i=0 ; i<=bb_std_lang.length(atlases)-1 ; i=i+1)
		{
			if (atlases[i]!=null)
			{
				if(atlasesRequired[i]==0)
				{
					// The shared RLE atlas is never discarded per atlas, since many entries point
					// to it.
					if (atlases[i]!=c_RLEData.rleAtlas)
					{
						atlases[i].discard();
						if (postLoadUnpack[i]!=null)
						{
							postLoadUnpack[i].set(0,1);
						}
						if (atlasStatus[i]==3){atlasStatus[i]=1;}
						if (atlasStatus[i]==2){atlasStatus[i]=4;}
					}
				}
			}
		}
		return 0;
	}
	
	static float[] imgRenderData;
	
	public static c_GImage createAtlasedImage(String ref,int width,int height,boolean flipy)
	{
		c_GImage leg=c_GImage.create(bb_graphics.g_CreateImage(width,height,1,c_Image.m_DefaultFlags),0,0,0,0,1,1,ref,false,flipy);
		
		database.add(ref, leg);
		
		return leg;
	}
	
	public static int getRecommendedArtResolution()
	{
	
		// 1 asks for high resolution art, 0 for low; low RAM relative to the tweak threshold
		// forces 0.
		int result=1;
		c_TweakValueFloat tvf=c_TweakValueFloat.m_Get("Settings", "LowResMBThreshold");
		if (tvf!=null)
		{
			if (bb_graphics.g_RamInMB()<tvf.output())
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
	
	
	public static int discardDatabase()
	{
		c_StringMap3 retainedImages = new c_StringMap3().initStringMap();
		
		// Images whose names start with '$' survive the discard
		KeyEnumerator t = database.keys().objectEnumerator();
		while(t.hasNext()){
			String key = t.nextObject();
			c_GImage gimg=database.get(key);
			// Requires a non-empty key. Images not kept have their own surface discarded unless it
			// is the shared RLE atlas.
			if (key.charAt(0)=='$')
			{
				retainedImages.add(key, gimg);
			}else
			{
				if (gimg.image!=null)
				{
					if (gimg.image!=c_RLEData.rleAtlas){gimg.image.discard();}
				}
			}
		}
		
		atlases=(Image[])bb_std_lang.resize(atlases, 0, Image.class);
		atlasPath=bb_std_lang.resize(atlasPath, 0);
		atlasesRequired=(int[])bb_std_lang.resize(atlasesRequired, 0, int.class);
				
		database.clear();
		database = retainedImages;
		
		return 0;
	}
	
	static String baseKeyFileName;
	static PathStack atlasesPath;
	static PathStack imagePath;
	
	static String atlasSuffix;
	static Image[] atlases;
	static boolean[] atlasVolatile;
	static String[] atlasPath;
	static int[] atlasesRequired;
	
	/**
	 * Discarding moves 3 to 1 and 2 to 4; loadAtlasesAsync moves 4 back to 2; loadAtlasesAsync and
	 * loadRequiredAtlases move 1 on to 5 or 3.
	 */
	static int[] atlasStatus;	// 0 : no frames
								// 1 : not loaded
								// 2 / 4 : swapped by async loading and discarding
								// 3 : loaded
								// 5 : async load requested
	
	static c_RLEData[] rleData;
	
	static IntStack[] postLoadUnpack;
	
	static float[] dummyuvs;
	
	public static int loadRLEData(int atlas,c_RLEData rleData,c_DataBuffer rlebuf)
	{
	   int frameCount=rleData.frameCount;
	    
	   int paletteSize=rlebuf.PeekInt(0);
	   bb_disclog.g_DiscLog("Palette size: "+String.valueOf(paletteSize));
	   rleData.palette=new int[paletteSize];
	   rleData.frameStarts=new int[frameCount+1];
		
		int readOffset = 0;
		readOffset += 8;
		
		// palette
		rlebuf.p_PeekInts(4,rleData.palette,0,paletteSize);
		for (int j=0 ; j<paletteSize ; j=j+1)
		{
			int c=rleData.palette[j];
			// Reverse the byte order of each palette entry
			c=((c >> 24) & 0xff) + ((c << 24) & ~0xffffff) +
		      ((c >>  8) & 0xff00) + ((c <<  8) & 0xff0000);
			rleData.palette[j]=c;
		}

		readOffset += paletteSize*4;

		// Frame starts are read from 8 + paletteSize*4; a palette of 16 puts them at 72.
		rlebuf.p_PeekInts(readOffset,rleData.frameStarts,0,frameCount+1);

	   readOffset += (frameCount+1)*4;


		// frameStarts holds frameCount+1 entries, and the last one is the total RLE data length.
		rleData.rleData=new int[rleData.frameStarts[frameCount]];
		rlebuf.p_PeekInts(readOffset,rleData.rleData,0,536870911);
		
		bb_graphics.g_RLERegisterData(atlas,rleData.palette,rleData.frameStarts,rleData.rleData);

		
		// The arrays are replaced with empty ones once handed to g_RLERegisterData.
		rleData.palette=new int[0];
		rleData.frameStarts=new int[0];
		rleData.rleData=new int[0];
		
		return 0;
	}
	
	public static int readSlicedImage(int a,int i,String iname,PeePok reader,IntStack plu,int flags,int lastModified)
	{
		int id;
		
		c_GImage ai;
		
		ai=database.get(iname);
		// An existing sliced entry is reused, so holders of the earlier GImage see the new atlas
		// and frame.
		if (bb_std_lang.as(GSlicedImage.class, ai)==null)
		{
			ai=new GSlicedImage().initGSlicedImage();
			database.set(iname, ai);
		}
	
		if ((flags&1)!=0)
		{
		// These five values and the trimmed size pushed below form one group of 7 for
		// unpackToAtlasAll, so the push order must match the unpackToAtlas parameters.
		plu.push(reader.peekShort());
		plu.push(reader.peekShort());
		plu.push(reader.peekShort());
		plu.push(reader.peekShort());
		plu.push(reader.peekInt());
		}
		ai.image=atlases[a];
		ai.atlas=a;
		ai.frame=i;
		ai.originalImageWidth=reader.peekShort();
		ai.originalImageHeight=reader.peekShort();
		ai.trimmedWidth=reader.peekShort();
		ai.trimmedHeight=reader.peekShort();

		if ((flags&1)!=0)
		{
		plu.push(ai.trimmedWidth);
		plu.push(ai.trimmedHeight);
		}
		
		// Render data starts with two shorts, so id is 2 plus 12 per group; two groups give 26.
		// The -1 end marker is not kept.
		id=2;
		imgRenderData[0]=reader.peekShort();
		imgRenderData[1]=reader.peekShort();

		// render data comes in groups of 12 floats, terminated by -1
		do
		{
			// No bounds check: imgRenderData must be sized for the longest render data in any key
			// file.
			imgRenderData[id]=reader.peekFloat();
			if (imgRenderData[id]==-1){break;}
			imgRenderData[id+1]=reader.peekFloat();
			imgRenderData[id+2]=reader.peekFloat();
			imgRenderData[id+3]=reader.peekFloat();
			imgRenderData[id+4]=reader.peekFloat();
			imgRenderData[id+5]=reader.peekFloat();
			imgRenderData[id+6]=reader.peekFloat();
			imgRenderData[id+7]=reader.peekFloat();
			imgRenderData[id+8]=reader.peekFloat();
			imgRenderData[id+9]=reader.peekFloat();
			imgRenderData[id+10]=reader.peekFloat();
			imgRenderData[id+11]=reader.peekFloat();
			id+=12;
		}while (true);
		
		
		ai.renderData=(float[])bb_std_lang.sliceArray(imgRenderData, 0, id);
		
		
		ai.renderDataLength=id;
		ai.refname=iname;
		
		return 0;
	}
	
	
	public static int readStrippedImage(int a,int i,String iname,PeePok reader,IntStack plu,int flags,int lastModified)
	{
		int id;
		
		c_GImage ai;
		
		ai=database.get(iname);
		if (bb_std_lang.as(GStrippedImage.class, ai)==null)
		{
			ai=new GStrippedImage().initGStrippedImage();
			database.set(iname, ai);
		}

		if ((flags&1)!=0)
		{
		int c=(int)reader.peekShort();
		int atlasID=(int)reader.peekShort();
		int col;
		// an odd strip count means the colour is stored as a short
		if ((c&1)==1)
		{
			col=(int)reader.peekShort();
		}else {
			col=(int)reader.peekInt();
		}
		for (int i2=0 ; i2<c ; i2=i2+1)
		{
			// One group of 7 per strip: atlas, three shorts, colour, two shorts, matching
			// unpackToAtlas src, frm, x, y, colonly, w, h.
			plu.push(atlasID);
			
			plu.push(reader.peekShort());
			plu.push(reader.peekShort());
			plu.push(reader.peekShort());
			plu.push(col);
			plu.push(reader.peekShort());
			plu.push(reader.peekShort());
		}
		}
		ai.image=atlases[a];
		ai.atlas=a;
		ai.frame=i;
		ai.originalImageWidth=reader.peekShort();
		ai.originalImageHeight=reader.peekShort();

		id=0;
		do
		{
			imgRenderData[id]=reader.peekFloat();
			if (imgRenderData[id]==-1){break;}
			imgRenderData[id+1]=reader.peekFloat();
			imgRenderData[id+2]=reader.peekFloat();
			imgRenderData[id+3]=reader.peekFloat();
			imgRenderData[id+4]=reader.peekFloat();
			imgRenderData[id+5]=reader.peekFloat();
			imgRenderData[id+6]=reader.peekFloat();
			imgRenderData[id+7]=reader.peekFloat();
			imgRenderData[id+8]=reader.peekFloat();
			imgRenderData[id+9]=reader.peekFloat();
			imgRenderData[id+10]=reader.peekFloat();
			imgRenderData[id+11]=reader.peekFloat();
			id+=12;
		}while (true);
		
		
		ai.renderData=(float[])bb_std_lang.sliceArray(imgRenderData, 0, id);
		
		
		ai.renderDataLength=id;
		ai.refname=iname;
		
		return 0;
	}
	
	
	public static int readPackedImage(int a,int i,String iname,PeePok reader,IntStack plu,int flags,int lastModified)
	{
		c_GImage ai;
		
		ai=database.get(iname);
		// Sliced or stripped entries are replaced so the stored type matches this frame kind; a
		// plain entry is reused in place.
		if ((ai==null)||(bb_std_lang.as(GSlicedImage.class, ai)!=null)||(bb_std_lang.as(GStrippedImage.class, ai)!=null))
		{
			ai=new c_GImage().initGImage();	
			database.set(iname, ai);
		}
		
		ai.image=atlases[a];
		ai.atlas=a;
		ai.frame=i;
		
		ai.originalImageWidth=reader.peekShort();
		ai.originalImageHeight=reader.peekShort();
		
		ai.trimmedWidth=reader.peekShort();
		ai.trimmedHeight=reader.peekShort();
		
		ai.refname=iname;
		
		return 0;

	}

	
	public static int readImage(int a,int i,String iname,PeePok reader,IntStack plu,int flags,int lastModified)
	{
		c_GImage ai;
		
		ai=database.get(iname);
		if ((ai==null)||(bb_std_lang.as(GSlicedImage.class, ai)!=null)||(bb_std_lang.as(GStrippedImage.class, ai)!=null))
		{
			ai=new c_GImage().initGImage();	
			database.set(iname, ai);
		}
		
		if ((flags&1)!=0)
		{
					plu.push(reader.peekShort());
					plu.push(reader.peekShort());
					plu.push(reader.peekShort());
					plu.push(reader.peekShort());
					plu.push(reader.peekInt());
		}
		
		ai.image=atlases[a];
		
		ai.atlas=a;
		ai.frame=i;
		
		ai.originalImageWidth=reader.peekShort();
		ai.originalImageHeight=reader.peekShort();
		
		ai.trimmedWidth=reader.peekShort();
		ai.trimmedHeight=reader.peekShort();
		
		if ((flags&1)!=0)
		{
			plu.push(ai.trimmedWidth);
			plu.push(ai.trimmedHeight);
		}
		
		imgRenderData[0]=reader.peekFloat();
		imgRenderData[1]=reader.peekFloat();
		imgRenderData[2]=reader.peekFloat();
		
		imgRenderData[3]=reader.peekFloat();
		
		imgRenderData[4]=reader.peekFloat();
		imgRenderData[5]=reader.peekFloat();
		imgRenderData[6]=reader.peekFloat();
		
		imgRenderData[7]=reader.peekFloat();
		
		ai.renderData=(float[])bb_std_lang.sliceArray(imgRenderData, 0, 8);
		ai.renderDataLength=8;
		
		ai.refname=iname;
		
		return 0;
	}
	
	public static int loadBinaryKeyFile(String filename)
	{
		PeePok reader;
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
		
		
		reader=new PeePok().initPeePok(filename);
		
		if (reader.db!=null)
		{
			atlasCount=reader.peekInt();
			
			// New atlases are appended after existing ones, so several key files can be loaded in
			// turn.
			previousAtlasCount=bb_std_lang.length(atlases);
			
			atlases=(Image[])bb_std_lang.resize(atlases, bb_std_lang.length(atlases)+atlasCount, Image.class);
			atlasVolatile=(boolean[])bb_std_lang.resize(atlasVolatile, bb_std_lang.length(atlasVolatile)+atlasCount, boolean.class);
			postLoadUnpack=(IntStack[])bb_std_lang.resize(postLoadUnpack, bb_std_lang.length(postLoadUnpack)+atlasCount, IntStack.class);
			atlasStatus=(int[])bb_std_lang.resize(atlasStatus, bb_std_lang.length(atlasStatus)+atlasCount, int.class);
			atlasesRequired=(int[])bb_std_lang.resize(atlasesRequired, bb_std_lang.length(atlasesRequired)+atlasCount, int.class);
			
			atlasPath=bb_std_lang.resize(atlasPath, bb_std_lang.length(atlasPath)+atlasCount);
			
			rleData=(c_RLEData[])bb_std_lang.resize(rleData,  previousAtlasCount + atlasCount, c_RLEData.class);
			
			c_RLEData.bufferWidth=1024;
			c_RLEData.bufferHeight=512;
			
			// The RLE surface is sized for every atlas known so far, not just this file's.
			c_RLEData.rleAtlas.surface=bb_graphics.g_RLEInit(1024,512,bb_std_lang.length(atlases));
		
			lastModified=0;
				
		
			String[] emptyStringArray = bb_std_lang.emptyStringArray;
			
			for (a1=previousAtlasCount ; a1<previousAtlasCount+atlasCount ; a1=a1+1)
			{
				a=a1;
				
					atlasStatus[a]=1;

					atname=reader.peekString();
					
					if (!atname.endsWith(".png"))
					{
						atname+=atlasSuffix;
					}
					
					atlasPath[a]=atlasesPath.findFile(atname);
					
					reader.peekInt();
					reader.peekInt();
					frames=reader.peekInt();
					
				// An atlas with no frames keeps status 0 and has no frame records to read.
				if ((frames==0))
				{
					atlasStatus[a]=0;
				}else
				{

				atlasVolatile[a]=(atname.indexOf("_VOL")!=-1);
		
			
				// prefer RLE data next to the atlas over the image itself
				quantstr=atlasesPath.findFile(bb_std_lang.slice(atlasPath[a], 0, atlasPath[a].length()-4)+"-quant.bin");
				rlebuf=c_DataBuffer.m_Load(quantstr);
				if (rlebuf!=null)
				{
					atlases[a]=c_RLEData.rleAtlas;
					
					atlasPath[a]=quantstr;
					
					rleData[a]=new c_RLEData().initRLEData();
					
					rleData[a].frameCount=frames;
					
					// Volatile RLE atlases stay at status 1; unpackToAtlas loads their data on
					// first use.
					if (!atlasVolatile[a])
					{
					atlasStatus[a]=3;
					
					bb_disclog.g_DiscLog("Loading RLE data for atlas "+String.valueOf(a));
					loadRLEData(a,rleData[a],rlebuf);
					}
					
				}else
				{
				atlases[a]=new Image().initImage();
				
				// Entry 0 set to 1 marks unpacks as pending for this atlas.
				postLoadUnpack[a]=new IntStack().initIntStack2();
				postLoadUnpack[a].push(1);
				
				}

					IntStack plu=postLoadUnpack[a];
				
				for (i=0 ; i<=frames-1 ; i=i+1)
				{
					
					flags=reader.peekInt();

					// read and cache each image
					iname=reader.peekString();
					
					// Flag 2 wins over 8, and 8 over 4; with none of them the frame is a plain
					// image. Flag 1 means unpack data follows.
					if ((flags&2)!=0)
					{
						readSlicedImage(a,i,iname,reader,plu,flags,lastModified);
					}else
					if ((flags&8)!=0)
					{
						readStrippedImage(a,i,iname,reader,plu,flags,lastModified);
					}else if ((flags&4)!=0)
					{
						readPackedImage(a,i,iname,reader,plu,flags,lastModified);
					}else
					{
						
						readImage(a,i,iname,reader,plu,flags,lastModified);
					}
				}
				
				}
			}
			
			// cel chains: an image name followed by its cel names, each list ended by an empty string
			for(;;)
			{
				iname=reader.peekString();
				if (iname.length()==0){break;}
				
				c_GImage iwc=database.get(iname);
				
				for(;;)
				{
				cname=reader.peekString();
				if (cname.length()==0){break;}
						
						// Cels are stored as cel name, underscore, image name: "red" for "button"
						// is "red_button". Each cel is linked to the previous one, forming a
						// chain.
						c_GImage cel=database.get(cname+"_"+iname);
						iwc.cel=cel;
						iwc=cel;
						cel.coltwk=(TweakValueColour)bb_std_lang.as(TweakValueColour.class, TweakValue.get("CelColours",cname));
				}
			}


		}
		
		
		      return 0;
		
	}	
		
	
	public static int loadKeyFile(String filename)
	{
		// Only binary .key files are loaded; other names are ignored.
		if (filename.endsWith(".key")){
				loadBinaryKeyFile(filename);
		}		
				
		return 0;
	}
	
	public static int loadKeyData(String file)
	{
		// Created once and kept across database discards.
		if(missingImage==null)
		{
		    missingImage = c_GImage.create(bb_graphics.g_CreateImage(8,8,1,c_Image.m_DefaultFlags),0,0,0,0,1,1,"Missing",false,false);
		}

				discardDatabase();
				
				GShell.registerRenderToTextureImages();
				
				int i=0;
		for(;;)
		{
					// Key files are numbered from 0 until an empty name is returned.
					String filename = atlasesPath.get(baseKeyFileName,i);
					   if (filename.length()<=0) break;
					   loadKeyFile(filename);
				
				i++;
			   }
				
		return 0;
	}
	
	
	
	public static int unpackToAtlas(int dst,int src,int frm,int x,int y,int colonly,int w,int h)
	{
		// Lazily loads RLE data for volatile atlases, whose data freeVolatileRLEData may have
		// released.
		if (atlasStatus[src]==1)
		{
			c_DataBuffer rlebuf=c_DataBuffer.m_Load(atlasPath[src]);
			loadRLEData(src,rleData[src],rlebuf);
			atlasStatus[src]=3;
		}
		
		bb_graphics.g_RLEReset();
		// A non-zero colonly takes alpha from the destination image rather than the RLE data.
		if (colonly==0)
		{
			bb_graphics.g_RLEUnpack(src,frm,dummyuvs,w,h);

			bb_graphics.g_PasteRLEToImage(atlases[dst],x,y,w,h);
		}else
		{
			bb_graphics.g_RLEUnpackWithImageAlpha(atlases[dst],x,y,src,frm,w,h);
			bb_graphics.g_PasteRLEToImage(atlases[dst],x,y,w,h);
		}
		return 0;
	}
	
	
	public static int unpackToAtlasAll(int i)
	{
		IntStack plu=postLoadUnpack[i];
		// entry 0 flags pending unpacks, followed by groups of 7 values
		if ((plu!=null)&&(plu.get(0)>0))
		{
			// The flag is cleared before unpacking, so this runs once until a discard sets entry 0
			// back to 1.
			plu.set(0,0);
			int l=plu.length();

			// Each group is src, frame, x, y, colonly, w, h in the order the read methods push
			// them; a stack of length 15 holds groups at 1 and 8.
			for (int u=1 ; u<l ; u=u+7)
			{
				
				unpackToAtlas(i,plu.get(u),plu.get(u+1),plu.get(u+2),plu.get(u+3),plu.get(u+4),plu.get(u+5),plu.get(u+6));
			}
				
		}

		return 0;
	}


	public static int freeVolatileRLEData()
	{
		for (int i=0 ; i<=bb_std_lang.length(atlases)-1 ; i=i+1)
		{
			if (atlases[i]!=null)
			{
				if(atlasVolatile[i])
				{
					if (rleData[i]!=null)
					{
						// Only loaded data is released; status 1 makes unpackToAtlas reload it on
						// demand.
						if (atlasStatus[i]==3)
						{
							atlasStatus[i]=1;
							bb_graphics.g_RLEDiscardData(i);
						}
					}
					
				
				}
			}
		}
		return 0;
	}
	
	public static int freeVolatileAtlases()
	{
		for (int i=0 ; i<=bb_std_lang.length(atlases)-1 ; i=i+1)
		{
			if (atlases[i]!=null)
			{
				if((atlasesRequired[i]==0))
				{
					if(atlasVolatile[i])
					{
						// Atlases backed by RLE data share one surface and are not discarded here.
						if (rleData[i]==null)
						{
							atlases[i].discard();
							if (postLoadUnpack[i]!=null)
							{
								postLoadUnpack[i].set(0,1);
							}
							
							if (atlasStatus[i]==3){atlasStatus[i]=1;}
							if (atlasStatus[i]==2){atlasStatus[i]=4;}
						}
					}
				}
			}
		}
		return 0;
	}

	public static int loadAtlasesAsync()
	{
		for (int i=0 ; i<bb_std_lang.length(atlases) ; i=i+1)
		{
			if (atlasStatus[i]==1)
			{
				bb_std_lang.print("Loading atlas: "+String.valueOf(i));
				// Starts at most one async load per call; RLE atlases at status 1 are skipped.
				if (rleData[i]==null)
				{
					atlasStatus[i]=5;
					bb_asyncloaders.g_LoadImageAsync(atlasPath[i],1,c_Image.m_DefaultFlags,new AsyncAtlasReady().initAsyncAtlasReady(i));
					return 0;
				}
			}else
			{
				// Atlases before the first one loaded are moved from 4 back to 2.
				if (atlasStatus[i]==4)
				{
					atlasStatus[i]=2;
				}
			}
		}
		return 0;
	}


	public static boolean loadRequiredAtlases()
	{
		float msc;
		int l=bb_std_lang.length(atlasesRequired);
		
		if (atlasSuffix.compareTo(".pma")==0){
		}
		
		for (int i=0 ; i<l ; i=i+1)
		{
			
			if (atlasesRequired[i]!=0)
			{
				msc=bb_app.g_Millisecs();
				
				// A required atlas still waiting on an async load (5) is loaded synchronously
				// here.
				if ((atlasStatus[i]==1)||(atlasStatus[i]==5))
				{
					// Volatile image atlases are not loaded here; loadAtlas handles them.
					if (!atlasVolatile[i])
					{
					
					if (rleData[i]==null)
					{
						bb_std_lang.print("Loading atlas: "+atlasPath[i]);
						
						atlases[i].loadSurface(atlasPath[i],false);
						atlasStatus[i]=3;
					}
					}
				}
				
				if (atlasStatus[i]==3)
				{
					unpackToAtlasAll(i);
					// The surface's source data is discarded only after unpacking into it.
					atlases[i].discardData();
				}
				
			}
		}

		freeVolatileRLEData();
		
		// Set by refresh, so volatile atlases are flushed once per requirement recount.
		if (needToFlushVolatiles!=0)
		{
			needToFlushVolatiles=0;
			freeVolatileAtlases();
		}
		
		return true;
	}
	
	// Sets all atlases not to be loaded.
	public static int clearRequiredAtlases()
	{
		int i;
		for (i=0 ; i<=bb_std_lang.length(atlasesRequired)-1 ; i=i+1)
		{
			atlasesRequired[i]=0;
		}
		return 0;
	}
	
	
	
	public static int prepAtlasesFor(c_GScreen s)
	{
		PooledNode c;
		if (s!=null)
		{
		
			// An empty array means this screen's requirements are not yet computed; they are
			// worked out once and cached.
			if (bb_std_lang.length(s.atlasRequirements)==0)
			{
				s.atlasRequirements=new int[bb_std_lang.length(atlases)];
				s.volatileAtlasRequirements=new int[bb_std_lang.length(atlases)];
				
				for (c=s.content.firstNode() ; c !=null ; c=c.nextNode())
				{
					c.value().stateRequirements(s.atlasRequirements);
				}
			}
		
			for (int i=0 ; i<=bb_std_lang.length(atlases)-1 ; i=i+1)
			{
				// Counts from every screen add up; clearRequiredAtlases resets them before a
				// recount.
				atlasesRequired[i]=atlasesRequired[i]+s.atlasRequirements[i]+s.volatileAtlasRequirements[i];
			
			}
		}
		return 0;
	}
	public static int refresh()
	{
		if (runAsNormal)
		{
			clearRequiredAtlases();
			NodeEnumerator t=c_GShell.m_shellMap.objectEnumerator();
			while (t.hasNext())
			{
				c_Node4 ss=t.nextObject();
				if (ss.value()!=null)
				{
					if (ss.value().length()>0)
					{
						c_Stack11 screenstack=ss.value();
						for (int i=0 ; i<screenstack.length() ; i=i+1)
						{
							prepAtlasesFor(screenstack.get(i));
						}
						
					}
				}
			}
			// Flushing waits for the next loadRequiredAtlases so the new counts are in place.
			needToFlushVolatiles=1;
		}
		return 0;
	}
	
	public static int discardAtlases()
	{
		
		for (int i=0 ; i<=bb_std_lang.length(atlases)-1 ; i=i+1)
		{
			if (atlases[i]!=null)
			{
				if (atlases[i]!=c_RLEData.rleAtlas)
				{
					atlases[i].discard();
					if (postLoadUnpack[i]!=null)
					{
						postLoadUnpack[i].set(0,1);
					}
				}
			}
			// Status changes apply to every atlas, including RLE ones and null entries.
			if (atlasStatus[i]==3){atlasStatus[i]=1;}
			if (atlasStatus[i]==2){atlasStatus[i]=4;}
		}
		return 0;
	}
	
	public static int dirtyAtlases()
	{
		
		for (int i=0 ; i<=bb_std_lang.length(atlasesRequired)-1 ; i=i+1)
		{
			if (postLoadUnpack[i]!=null)
			{
				postLoadUnpack[i].set(0,1);
			}
		}
		discardAtlases();
		return 0;
	}
	
	public static int flushUnpacked()
	{
	
						c_RLEData.unpackX=1;
						c_RLEData.unpackY=1;
						c_RLEData.maxImageWidth=0;
						c_RLEData.maxFrameHeight=0;
	
		return 0;
		
	}
	
	
	public static int uploadUnpacked()
	{
		if (c_RLEData.rleAtlas!=null)
		{
			c_RLEData.rleAtlas.surface=bb_graphics.g_RLEUpload();
			// Bumped every time the shared RLE surface is replaced.
			c_GImage.unpackMasterKey=c_GImage.unpackMasterKey+1;
		}
		return 0;
	}
	
	public static c_GImage getAtlasedImage(String ref)
	{
		neededToLoad=false;
				
			c_GImage result=(c_GImage)database.get(ref);
		if (result==null)
		{
			// An unknown name gets the null image, stored under that name, so later lookups return
			// the same object.
			c_GImage leg=c_GImage.create(ResourcesUtils.loadMyImage(imagePath.findPath(GUIInterface.get().NULL_IMAGE),1,c_Image.m_DefaultFlags,true),0,0,0,0,1,1,ref,false,false);
			
			database.add(ref, leg);
			result=leg;
		}
		
	if (result==null)
		{result=missingImage;}
		
		return result;
	}
	
		public static c_GImage getAtlasedImage2(int[] buff,int s,int e){

		neededToLoad=false;
				// The name is built as a string only on a miss.
				c_Node5 resultNode=database.getNodeMatchingRange(buff,s,e);
		c_GImage result;
		
		
		if (resultNode==null)
		{
			String ref=bb_std_lang.fromCharsRange(buff, s, e);
			
			result=c_GImage.create(ResourcesUtils.loadMyImage(imagePath.findPath(GUIInterface.get().NULL_IMAGE),1,c_Image.m_DefaultFlags,true),0,0,0,0,1,1,ref,false,false);
			
			database.add(ref, result);
		}else{
		
		if (resultNode==null)
		{
			result=missingImage;
		}else
		{
			result=resultNode.value();
		}
		}
		
		return result;

	}


	public static c_GImage getAtlasedImage3(String ref,String filename,int l, int r, int t, int b,float scale, boolean reloadIfModified)
	{
		neededToLoad=false;
		
		c_GImage aib=(c_GImage)database.get(ref);
		
		// Misses return missingImage and add nothing to the database.
		if (aib==null)
		{
			aib=missingImage;
		}
		
		
		return aib;
	}
	
	
	static public int loadAtlas(int a)
	{
		if (atlasStatus[a]==1)
		{
			
			// Records the atlas against the screen being rendered so later requirement counts
			// include it.
			if (c_GScreen.m_rendering!=null){c_GScreen.m_rendering.p_AddVolatileAtlasRequirement(a);}
			atlases[a].loadSurface(atlasPath[a],false);
			atlasStatus[a]=3;
			unpackToAtlasAll(a);		
			atlases[a].discardData();
		}
		return 0;
	}
	
	
	public static c_GImage tryGetAtlasedImage(String ref)
	{
	
		neededToLoad=false;
				
				// Returns null on a miss and adds nothing.
				c_GImage result=(c_GImage)database.get(ref);
		
		return result;

	}
	
}
