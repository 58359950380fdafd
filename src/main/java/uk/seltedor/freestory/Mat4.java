package uk.seltedor.freestory;

/*
* Matrix structure.
*/
final class Mat4
{
	/**
	 * i, j and k are the basis columns and t the translation column; toArray and init(float[])
	 * store them column by column (ix, iy, iz, iw, jx, ... tw).
	 */
	float ix = 0.0f;
	float jy = 0.0f;
	float kz = 0.0f;
	float tw = 0.0f;
	
	float iy = 0.0f;
	float iz = 0.0f;
	float iw = 0.0f;
	float jx = 0.0f;
	
	float jz = 0.0f;
	float jw = 0.0f;
	float kx = 0.0f;
	float ky = 0.0f;
	
	float kw = 0.0f;
	float tx = 0.0f;
	float ty = 0.0f;
	float tz = 0.0f;
	
	/**
	 * Index of the last handed-out pool temp; setTmps rewinds it, and any temp past the new index
	 * gets reused and overwritten.
	 */
	static int tmpIndex;
	static Mat4[] tmps;

	/**
	 * Sets only the diagonal, so the result is the identity only if the other twelve fields are
	 * already zero.
	 */
	public final Mat4 init()
	{
		this.ix = 1.0F;
		this.jy = 1.0F;
		this.kz = 1.0F;
		this.tw = 1.0F;
		return this;
	}

	public final Mat4 init(float[] m)
	{
		this.ix = m[0];
		this.iy = m[1];
		this.iz = m[2];
		this.iw = m[3];
		this.jx = m[4];
		this.jy = m[5];
		this.jz = m[6];
		this.jw = m[7];
		this.kx = m[8];
		this.ky = m[9];
		this.kz = m[10];
		this.kw = m[11];
		this.tx = m[12];
		this.ty = m[13];
		this.tz = m[14];
		this.tw = m[15];
		return this;
	}

	public final Mat4 init(Mat4 m)
	{
		this.ix = m.ix;
		this.iy = m.iy;
		this.iz = m.iz;
		this.iw = m.iw;
		this.jx = m.jx;
		this.jy = m.jy;
		this.jz = m.jz;
		this.jw = m.jw;
		this.kx = m.kx;
		this.ky = m.ky;
		this.kz = m.kz;
		this.kw = m.kw;
		this.tx = m.tx;
		this.ty = m.ty;
		this.tz = m.tz;
		this.tw = m.tw;
		return this;
	}

	/**
	 * Scales the x, y and z rows, translation included, but copies the w row unscaled. Example:
	 * scale 2 with tx 3 gives tx 6 while tw stays 1.
	 */
	public final Mat4 init(Mat4 m, float scale)
	{
		this.ix = m.ix * scale;
		this.iy = m.iy * scale;
		this.iz = m.iz * scale;
		this.iw = m.iw;
		this.jx = m.jx * scale;
		this.jy = m.jy * scale;
		this.jz = m.jz * scale;
		this.jw = m.jw;
		this.kx = m.kx * scale;
		this.ky = m.ky * scale;
		this.kz = m.kz * scale;
		this.kw = m.kw;
		this.tx = m.tx * scale;
		this.ty = m.ty * scale;
		this.tz = m.tz * scale;
		this.tw = m.tw;
		return this;
	}

	/**
	 * Pool of 256 identity matrices for allocTmp.
	 */
	public static Mat4[] initTmps()
	{
		Mat4[] ret = new Mat4[256];
		for (int i = 0; i < bb_std_lang.length(ret); i++)
		{
			ret[i] = new Mat4().init();
		}
		return ret;
	}

	/**
	 * tmps must already be set, e.g. from initTmps. The index grows before the read, so after
	 * setTmps(n) the next temp is tmps[n + 1].
	 */
	public static Mat4 allocTmp()
	{
		Mat4.tmpIndex++;
		// A full pool doubles (256 to 512), and only slots from tmpIndex up are filled here.
		if (Mat4.tmpIndex == bb_std_lang.length(Mat4.tmps))
		{
			Mat4.tmps = (Mat4[])bb_std_lang.resize(Mat4.tmps, bb_std_lang.length(Mat4.tmps) * 2, Mat4.class);
			for (int i = Mat4.tmpIndex; i < bb_std_lang.length(Mat4.tmps); i++)
			{
				Mat4.tmps[i] = new Mat4().init();
			}
		}
		return Mat4.tmps[Mat4.tmpIndex];
	}

	public final float[] toArray()
	{
		return new float[]{
			this.ix,
			this.iy,
			this.iz,
			this.iw,
			this.jx,
			this.jy,
			this.jz,
			this.jw,
			this.kx,
			this.ky,
			this.kz,
			this.kw,
			this.tx,
			this.ty,
			this.tz,
			this.tw
		};
	}

	public final void toArray(float[] m)
	{
		m[0] = this.ix;
		m[1] = this.iy;
		m[2] = this.iz;
		m[3] = this.iw;
		m[4] = this.jx;
		m[5] = this.jy;
		m[6] = this.jz;
		m[7] = this.jw;
		m[8] = this.kx;
		m[9] = this.ky;
		m[10] = this.kz;
		m[11] = this.kw;
		m[12] = this.tx;
		m[13] = this.ty;
		m[14] = this.tz;
		m[15] = this.tw;
	}

	/**
	 * Pooled slots keep values from earlier use, so all sixteen fields are written.
	 */
	public static Mat4 tmp()
	{
		Mat4 t = Mat4.allocTmp();
		t.ix = 1.0F;
		t.iy = 0.0F;
		t.iz = 0.0F;
		t.iw = 0.0F;
		t.jx = 0.0F;
		t.jy = 1.0F;
		t.jz = 0.0F;
		t.jw = 0.0F;
		t.kx = 0.0F;
		t.ky = 0.0F;
		t.kz = 1.0F;
		t.kw = 0.0F;
		t.tx = 0.0F;
		t.ty = 0.0F;
		t.tz = 0.0F;
		t.tw = 1.0F;
		return t;
	}

	public static Mat4 tmp(float[] m)
	{
		Mat4 t = Mat4.allocTmp();
		t.ix = m[0];
		t.iy = m[1];
		t.iz = m[2];
		t.iw = m[3];
		t.jx = m[4];
		t.jy = m[5];
		t.jz = m[6];
		t.jw = m[7];
		t.kx = m[8];
		t.ky = m[9];
		t.kz = m[10];
		t.kw = m[11];
		t.tx = m[12];
		t.ty = m[13];
		t.tz = m[14];
		t.tw = m[15];
		return t;
	}

	public static Mat4 tmp(Mat4 m)
	{
		Mat4 t = Mat4.allocTmp();
		t.ix = m.ix;
		t.iy = m.iy;
		t.iz = m.iz;
		t.iw = m.iw;
		t.jx = m.jx;
		t.jy = m.jy;
		t.jz = m.jz;
		t.jw = m.jw;
		t.kx = m.kx;
		t.ky = m.ky;
		t.kz = m.kz;
		t.kw = m.kw;
		t.tx = m.tx;
		t.ty = m.ty;
		t.tz = m.tz;
		t.tw = m.tw;
		return t;
	}

	public final void set(Mat4 m)
	{
		this.ix = m.ix;
		this.iy = m.iy;
		this.iz = m.iz;
		this.iw = m.iw;
		this.jx = m.jx;
		this.jy = m.jy;
		this.jz = m.jz;
		this.jw = m.jw;
		this.kx = m.kx;
		this.ky = m.ky;
		this.kz = m.kz;
		this.kw = m.kw;
		this.tx = m.tx;
		this.ty = m.ty;
		this.tz = m.tz;
		this.tw = m.tw;
	}

	/**
	 * Same scaling as init(Mat4, float); always returns 0.
	 */
	public final int set(Mat4 m, float scale)
	{
		this.ix = m.ix * scale;
		this.iy = m.iy * scale;
		this.iz = m.iz * scale;
		this.iw = m.iw;
		this.jx = m.jx * scale;
		this.jy = m.jy * scale;
		this.jz = m.jz * scale;
		this.jw = m.jw;
		this.kx = m.kx * scale;
		this.ky = m.ky * scale;
		this.kz = m.kz * scale;
		this.kw = m.kw;
		this.tx = m.tx * scale;
		this.ty = m.ty * scale;
		this.tz = m.tz * scale;
		this.tw = m.tw;
		return 0;
	}

	public static int setTmps(int n)
	{
		Mat4.tmpIndex = n;
		return 0;
	}

	/**
	 * Treats v as a point with w = 1 and ignores the w row. The result is a pooled temp.
	 */
	public final Vec3 times(Vec3 v)
	{
		Vec3 t = Vec3.allocTmp();
		t.x = this.ix * v.x + this.jx * v.y + this.kx * v.z + this.tx;
		t.y = this.iy * v.x + this.jy * v.y + this.ky * v.z + this.ty;
		t.z = this.iz * v.x + this.jz * v.y + this.kz * v.z + this.tz;
		return t;
	}

	/**
	 * t must not be v: t.x is written before v.x is read for t.y.
	 */
	public final void times(Vec3 v, Vec3 t)
	{
		t.x = this.ix * v.x + this.jx * v.y + this.kx * v.z + this.tx;
		t.y = this.iy * v.x + this.jy * v.y + this.ky * v.z + this.ty;
		t.z = this.iz * v.x + this.jz * v.y + this.kz * v.z + this.tz;
	}

	/**
	 * Returns this * m in a pooled temp, so this or m may be the same object.
	 */
	public final Mat4 times(Mat4 m)
	{
		Mat4 n = Mat4.allocTmp();
		n.ix = this.ix * m.ix + this.jx * m.iy + this.kx * m.iz + this.tx * m.iw;
		n.iy = this.iy * m.ix + this.jy * m.iy + this.ky * m.iz + this.ty * m.iw;
		n.iz = this.iz * m.ix + this.jz * m.iy + this.kz * m.iz + this.tz * m.iw;
		n.iw = this.iw * m.ix + this.jw * m.iy + this.kw * m.iz + this.tw * m.iw;
		n.jx = this.ix * m.jx + this.jx * m.jy + this.kx * m.jz + this.tx * m.jw;
		n.jy = this.iy * m.jx + this.jy * m.jy + this.ky * m.jz + this.ty * m.jw;
		n.jz = this.iz * m.jx + this.jz * m.jy + this.kz * m.jz + this.tz * m.jw;
		n.jw = this.iw * m.jx + this.jw * m.jy + this.kw * m.jz + this.tw * m.jw;
		n.kx = this.ix * m.kx + this.jx * m.ky + this.kx * m.kz + this.tx * m.kw;
		n.ky = this.iy * m.kx + this.jy * m.ky + this.ky * m.kz + this.ty * m.kw;
		n.kz = this.iz * m.kx + this.jz * m.ky + this.kz * m.kz + this.tz * m.kw;
		n.kw = this.iw * m.kx + this.jw * m.ky + this.kw * m.kz + this.tw * m.kw;
		n.tx = this.ix * m.tx + this.jx * m.ty + this.kx * m.tz + this.tx * m.tw;
		n.ty = this.iy * m.tx + this.jy * m.ty + this.ky * m.tz + this.ty * m.tw;
		n.tz = this.iz * m.tx + this.jz * m.ty + this.kz * m.tz + this.tz * m.tw;
		n.tw = this.iw * m.tx + this.jw * m.ty + this.kw * m.tz + this.tw * m.tw;
		return n;
	}

	/**
	 * Direction transform: translation is skipped. t must not be v.
	 */
	public final void timesNoTrans(Vec3 v, Vec3 t)
	{
		t.x = this.ix * v.x + this.jx * v.y + this.kx * v.z;
		t.y = this.iy * v.x + this.jy * v.y + this.ky * v.z;
		t.z = this.iz * v.x + this.jz * v.y + this.kz * v.z;
	}

	/**
	 * t must not be v, because w is read from v after t is written. A w of 0 gives infinite or NaN
	 * components.
	 */
	public final void project(Vec3 v, Vec3 t)
	{
		t.x = this.ix * v.x + this.jx * v.y + this.kx * v.z + this.tx;
		t.y = this.iy * v.x + this.jy * v.y + this.ky * v.z + this.ty;
		t.z = this.iz * v.x + this.jz * v.y + this.kz * v.z + this.tz;
		float projected_w = v.x * this.iw + v.y * this.jw + v.z * this.kw + this.tw;
		if (projected_w != 1.0f)
		{
			t.x /= projected_w;
			t.y /= projected_w;
			t.z /= projected_w;
		}
	}

	/**
	 * Adds m mirrored in x: entries mixing x with y or z are negated. Example: tx 5, scale 1
	 * subtracts 5. The w row is untouched.
	 */
	public final int addReflected(Mat4 m, float scale)
	{
		this.ix += m.ix * scale;
		this.iy -= m.iy * scale;
		this.iz -= m.iz * scale;
		this.jx -= m.jx * scale;
		this.jy += m.jy * scale;
		this.jz += m.jz * scale;
		this.kx -= m.kx * scale;
		this.ky += m.ky * scale;
		this.kz += m.kz * scale;
		this.tx -= m.tx * scale;
		this.ty += m.ty * scale;
		this.tz += m.tz * scale;
		return 0;
	}

	public final int add(Mat4 m, float scale)
	{
		this.ix += m.ix * scale;
		this.iy += m.iy * scale;
		this.iz += m.iz * scale;
		this.jx += m.jx * scale;
		this.jy += m.jy * scale;
		this.jz += m.jz * scale;
		this.kx += m.kx * scale;
		this.ky += m.ky * scale;
		this.kz += m.kz * scale;
		this.tx += m.tx * scale;
		this.ty += m.ty * scale;
		this.tz += m.tz * scale;
		return 0;
	}

	/**
	 * Mirrored copy as in addReflected, with the w row copied unscaled.
	 */
	public final int setReflected(Mat4 m, float scale)
	{
		this.ix = m.ix * scale;
		this.iy = -m.iy * scale;
		this.iz = -m.iz * scale;
		this.iw = m.iw;
		this.jx = -m.jx * scale;
		this.jy = m.jy * scale;
		this.jz = m.jz * scale;
		this.jw = m.jw;
		this.kx = -m.kx * scale;
		this.ky = m.ky * scale;
		this.kz = m.kz * scale;
		this.kw = m.kw;
		this.tx = -m.tx * scale;
		this.ty = m.ty * scale;
		this.tz = m.tz * scale;
		this.tw = m.tw;
		return 0;
	}

	/**
	 * Only affine matrices (w row 0, 0, 0, 1) are inverted; otherwise it reports an error and
	 * returns null.
	 */
	public final Mat4 inverse()
	{
		if (this.iw != 0.0f
			|| this.jw != 0.0f
			|| this.kw != 0.0f
			|| this.tw != 1.0f)
		{
			bb_std_lang.error("Can't invert matrix");
			return null;
		}
		Mat4 tm = Mat4.allocTmp();
		// Reciprocal of the 3x3 determinant; a singular basis makes it infinite.
		float s = 1.0F / (this.ix * (this.jy * this.kz - this.jz * this.ky) - this.iy * (this.jx * this.kz - this.jz * this.kx) + this.iz * (this.jx * this.ky - this.jy * this.kx));
		tm.ix = (this.jy * this.kz - this.jz * this.ky) * s;
		tm.iy = -s * (this.iy * this.kz - this.iz * this.ky);
		tm.iz = (this.iy * this.jz - this.iz * this.jy) * s;
		tm.jx = -s * (this.jx * this.kz - this.jz * this.kx);
		tm.jy = (this.ix * this.kz - this.iz * this.kx) * s;
		tm.jz = -s * (this.ix * this.jz - this.iz * this.jx);
		tm.kx = (this.jx * this.ky - this.jy * this.kx) * s;
		tm.ky = -s * (this.ix * this.ky - this.iy * this.kx);
		tm.kz = (this.ix * this.jy - this.iy * this.jx) * s;
		// The inverse translation is minus the inverted basis applied to t.
		tm.tx = -(this.tx * tm.ix + this.ty * tm.jx + this.tz * tm.kx);
		tm.ty = -(this.tx * tm.iy + this.ty * tm.jy + this.tz * tm.ky);
		tm.tz = -(this.tx * tm.iz + this.ty * tm.jz + this.tz * tm.kz);
		tm.tw = 1.0F;
		return tm;
	}
}
