package uk.seltedor.freestory;

class Image {

	static int defaultFlags;
	
	public Image init(){
		return this;
	}
	
	gxtkSurface surface;
	int width;
	int height;
	
	Frame[] frames;
	
	int flags;
	float tx;
	float ty;
	
	Image source;
	{
		surface=null;
		width=0;
		height=0;
		frames=new Frame[0];
		flags=0;
		tx=0.0f;
		ty=0.0f;
		source=null;
	}
	
	public int setHandle( float tx, float ty ){
		this.tx=tx;
		this.ty=ty;
		// Clearing bit 1 records that the handle is explicit rather than auto-centred.
		this.flags&=~1;
		return 0;
	}	
	
	public int applyFlags( int iflags ){
		this.flags=iflags;
		
		// Flags 2 and 4 trim a one-pixel border from each side. For example, a width of 34 becomes
		// 32 and each frame shifts right by one.
		if( (this.flags&2)>0 ){
			for( Frame f : this.frames )
				f.x+=1;
			
			this.width-=2;
		}
		
		if( (this.flags&4)>0 ){
			for( Frame f : this.frames )
				f.y+=1;
				
			this.height-=2;
		}
		
		// Centring happens after the trims, so the handle uses the trimmed size.
		if( (this.flags&1)>0 ) this.setHandle( this.width/2.0f,this.height/2.0f );
		
		// Marks an image whose single frame covers its whole surface. This needs a non-null
		// surface.
		if( this.frames.length==1 && this.frames[0].x==0 && this.frames[0].y==0 && this.width==this.surface.Width() && this.height==this.surface.Height() ) this.flags|=0x10000;

		return 0;
	}
	
	public Image init2( gxtkSurface nsurf,int nframes,int iflags ){
		if( this.surface!=null ) Lang.error( "Image already initialized" );
		this.surface=nsurf;
		
		// Frames are laid out horizontally with integer division. For example, width 100 with 3
		// frames gives 33 each.
		this.width=this.surface.Width()/nframes;
		this.height=this.surface.Height();
		
		this.frames=new Frame[nframes];
		
		for( int i=0 ;i<nframes ;++i ){
			this.frames[i]=new Frame().init(i*this.width,0,this.width,this.height,0,0);
		}
		this.applyFlags( iflags );
		return this;
	}
	
	public Image grabWithString(String csvString,int iwidth,int iheight,int nframes,int iflags,Image source ){
		this.source=source;
		this.surface=source.surface;
		
		width=iwidth;
		height=iheight;
		
		frames=new Frame[ nframes ];
		
		int n=0;
		// Frames are separated by ';' and each holds six comma-separated integers. Extra entries
		// are ignored, and fewer entries leave the trailing frames null.
		String[] xStrings=Lang.split(csvString,";");
		
			for( String f : xStrings ){
			if( n>=nframes ) break;
			String[] coordinates=Lang.split(f,",");
			frames[n]=new Frame().init(Integer.parseInt(coordinates[0].trim()), Integer.parseInt(coordinates[1].trim()), Integer.parseInt(coordinates[2].trim()), Integer.parseInt(coordinates[3].trim()), Integer.parseInt(coordinates[4].trim()), Integer.parseInt(coordinates[5].trim()));
			++n;
		}

		this.applyFlags( iflags );

		return this;
	}
	
	public Image grabImageWithString(String icsvString,int iwidth,int iheight,int nframes,int iflags ){
		// Grabbing only works from a single-frame image; otherwise it returns null.
		if( this.frames.length!=1 ) return null;
			return (new Image().init()).grabWithString( icsvString, iwidth, iheight, nframes, iflags, this );
	}
	
	public Image grab( int ix,int iy,int iwidth,int iheight,int nframes,int iflags,Image source ){
		
		this.source=source;
		this.surface=source.surface;
		
		this.width=iwidth;
		this.height=iheight;
		
		this.frames=new Frame[ nframes ];
		
		int ix2=ix;
		int iy2=iy;
		
		for( int i=0 ;i<nframes ;++i ){
			// When a frame would overflow the row, the grab wraps to x=0 on the next row, not back
			// to ix.
			if( ix2+this.width>source.width ){
			
				ix2=0;
				iy2+=this.height;
			}
			if( ix2+width>source.width || iy2+height>source.height ){
				Lang.error( "Image frame outside surface" );
			}
				
			// Coordinates are offset by the source's first frame, so grabs nest correctly.
			this.frames[i]=new Frame().init(source.frames[0].x+ix2,source.frames[0].y+iy2,this.width,this.height,0,0);
		
			ix2+=this.width;
		}
		this.applyFlags( iflags );
		return this;
	}
	
	public Image grabImage( int ix,int iy,int iwidth,int iheight,int nframes,int iflags ){
		if( this.frames.length!=1 ) return null;
			return (new Image().init()).grab( ix, iy, iwidth, iheight, nframes, iflags, this );
	}
	
	public int discard(){
		// Only an image that owns its surface discards it. Grabbed images share their source's
		// surface.
		if( this.surface!=null && this.source == null ){
			this.surface.Discard();
			this.surface=null;
		}
		return 0;
	}
	
	public int createSurface( int w, int h) {
		width = w;
		height= h;
		surface=Graphics.device.CreateSurface(width, height);
		// On failure the surface stays null and the error is only logged.
		if (surface == null) {

			Lang.print("Failed to create a surface (" + String.valueOf(w) + " x " + String.valueOf(h) + ")");
		}
		return 0;
	}
	
	public int loadSurface( String ipath, boolean keepData ){
	gxtkSurface nsurf=Graphics.device.LoadSurface(Data.fixDataPath(ipath), keepData);
	
		this.width=nsurf.Width();
		this.height=nsurf.Height();
		this.surface=nsurf;
		return 0;
	}
	
	public int discardData(){
		this.surface.DiscardData();
		return 0;
	}
	
	public int width(){
		return this.width;
	}
	
	public int height(){
		return this.height;
	}
	
	public int writePixels( int[] data,int x,int y,int width,int height,int offset,int pitch ){
		// A pitch of 0 means the rows are packed at the given width.
		if( pitch==0 ) pitch=width;
		Graphics.device.WritePixels2( this.surface,data,x,y,width,height,offset,pitch );
		return 0;
	}
	
	public int frameCount(){
		return Lang.length(this.frames);
	}
	
	public float mungeU(float u){
		return this.surface.MungeU(u);
	}
	
	public float mungeV(float v){
		return this.surface.MungeV(v);
	}
}
