/*
 * Holds a 4x4 float matrix as sixteen named fields in column order, with in-place setters,
 * conversion to and from 16-element arrays, products with vectors and matrices, reflected blending
 * and an affine inverse. Results land either in the receiver (the m_Mat4_new* and p_Set* methods)
 * or in a temporary from the static pool m__tmps, taken through m_AllocTmp by m_Tmp*, p_Times3 and
 * p_Inverse; p_Times uses c_Vec3's own pool. Pool temps are shared rather than owned: once
 * m_SetTmps rewinds the index, later allocations overwrite them. A caller that needs a result
 * longer copies it out with p_Set25 or m_Mat4_new3.
 */
package uk.seltedor.freestory;

/*
* Matrix structure.
*/
final class c_Mat4
{
	/**
	 * i, j and k are the basis columns and t the translation column; p_ToArray and m_Mat4_new2
	 * store them column by column (ix, iy, iz, iw, jx, ... tw).
	 */
	float m_ix = 0.0f;
	float m_jy = 0.0f;
	float m_kz = 0.0f;
	float m_tw = 0.0f;
	
	float m_iy = 0.0f;
	float m_iz = 0.0f;
	float m_iw = 0.0f;
	float m_jx = 0.0f;
	
	float m_jz = 0.0f;
	float m_jw = 0.0f;
	float m_kx = 0.0f;
	float m_ky = 0.0f;
	
	float m_kw = 0.0f;
	float m_tx = 0.0f;
	float m_ty = 0.0f;
	float m_tz = 0.0f;
	
	/**
	 * Index of the last handed-out pool temp; m_SetTmps rewinds it, and any temp past the new index
	 * gets reused and overwritten.
	 */
	static int m__tmp;
	/**
	 * The shared pool array; m_AllocTmp indexes it without a null check and reassigns it when it
	 * grows.
	 */
	static c_Mat4[] m__tmps;

	/**
	 * Sets only the four diagonal fields to 1, so it yields the identity only on a new object,
	 * whose fields start at zero; on a reused matrix the off-diagonal values stay.
	 */
	public final c_Mat4 m_Mat4_new()
	{
		this.m_ix = 1.0F;
		this.m_jy = 1.0F;
		this.m_kz = 1.0F;
		this.m_tw = 1.0F;
		return this;
	}

	/**
	 * Reads m[0] to m[15] in the p_ToArray layout, so m_Mat4_new2(a.p_ToArray()) reproduces a;
	 * fewer than 16 elements throws ArrayIndexOutOfBoundsException, and extra elements are
	 * ignored.
	 */
	public final c_Mat4 m_Mat4_new2(float[] m)
	{
		this.m_ix = m[0];
		this.m_iy = m[1];
		this.m_iz = m[2];
		this.m_iw = m[3];
		this.m_jx = m[4];
		this.m_jy = m[5];
		this.m_jz = m[6];
		this.m_jw = m[7];
		this.m_kx = m[8];
		this.m_ky = m[9];
		this.m_kz = m[10];
		this.m_kw = m[11];
		this.m_tx = m[12];
		this.m_ty = m[13];
		this.m_tz = m[14];
		this.m_tw = m[15];
		return this;
	}

	/**
	 * Copies every field of m and returns this for chaining; p_Set25 makes the same copy without a
	 * return value.
	 */
	public final c_Mat4 m_Mat4_new3(c_Mat4 m)
	{
		this.m_ix = m.m_ix;
		this.m_iy = m.m_iy;
		this.m_iz = m.m_iz;
		this.m_iw = m.m_iw;
		this.m_jx = m.m_jx;
		this.m_jy = m.m_jy;
		this.m_jz = m.m_jz;
		this.m_jw = m.m_jw;
		this.m_kx = m.m_kx;
		this.m_ky = m.m_ky;
		this.m_kz = m.m_kz;
		this.m_kw = m.m_kw;
		this.m_tx = m.m_tx;
		this.m_ty = m.m_ty;
		this.m_tz = m.m_tz;
		this.m_tw = m.m_tw;
		return this;
	}

	/**
	 * Multiplies the x, y and z rows of every column, translation included, by scale and copies
	 * the w row; for example an identity with tx = 3 and scale 2 becomes diagonal 2, 2, 2, 1 with
	 * tx = 6.
	 */
	public final c_Mat4 m_Mat4_new4(c_Mat4 m, float scale)
	{
		this.m_ix = m.m_ix * scale;
		this.m_iy = m.m_iy * scale;
		this.m_iz = m.m_iz * scale;
		this.m_iw = m.m_iw;
		this.m_jx = m.m_jx * scale;
		this.m_jy = m.m_jy * scale;
		this.m_jz = m.m_jz * scale;
		this.m_jw = m.m_jw;
		this.m_kx = m.m_kx * scale;
		this.m_ky = m.m_ky * scale;
		this.m_kz = m.m_kz * scale;
		this.m_kw = m.m_kw;
		this.m_tx = m.m_tx * scale;
		this.m_ty = m.m_ty * scale;
		this.m_tz = m.m_tz * scale;
		this.m_tw = m.m_tw;
		return this;
	}

	/**
	 * Pool of 256 identity matrices for m_AllocTmp.
	 */
	public static c_Mat4[] m_InitTmps()
	{
		c_Mat4[] ret = new c_Mat4[256];
		for (int i = 0; i < bb_std_lang.length(ret); i++)
		{
			// Each slot gets its own instance, so temps never share storage.
			ret[i] = new c_Mat4().m_Mat4_new();
		}
		return ret;
	}

	/**
	 * m__tmps must already be set, e.g. from m_InitTmps. The index grows before the read, so after
	 * m_SetTmps(n) the next temp is m__tmps[n + 1].
	 */
	public static c_Mat4 m_AllocTmp()
	{
		// Trace: with 256 slots and m__tmp at 254, this makes 255 and slot 255 is returned; the
		// next call makes 256, equal to the length, so the pool grows and slot 256 is returned.
		c_Mat4.m__tmp++;
		// A full pool doubles (256 to 512), and only slots from m__tmp up are filled here.
		if (c_Mat4.m__tmp == bb_std_lang.length(c_Mat4.m__tmps))
		{
			c_Mat4.m__tmps = (c_Mat4[])bb_std_lang.resize(c_Mat4.m__tmps, bb_std_lang.length(c_Mat4.m__tmps) * 2, c_Mat4.class);
			for (int i = c_Mat4.m__tmp; i < bb_std_lang.length(c_Mat4.m__tmps); i++)
			{
				c_Mat4.m__tmps[i] = new c_Mat4().m_Mat4_new();
			}
		}
		return c_Mat4.m__tmps[c_Mat4.m__tmp];
	}

	/**
	 * Allocates a new array on every call; p_ToArray2 fills a caller's array instead.
	 */
	public final float[] p_ToArray()
	{
		return new float[]{
			this.m_ix,
			this.m_iy,
			this.m_iz,
			this.m_iw,
			this.m_jx,
			this.m_jy,
			this.m_jz,
			this.m_jw,
			this.m_kx,
			this.m_ky,
			this.m_kz,
			this.m_kw,
			this.m_tx,
			this.m_ty,
			this.m_tz,
			this.m_tw
		};
	}

	/**
	 * m needs at least 16 elements; only indices 0 to 15 are written.
	 */
	public final void p_ToArray2(float[] m)
	{
		m[0] = this.m_ix;
		m[1] = this.m_iy;
		m[2] = this.m_iz;
		m[3] = this.m_iw;
		m[4] = this.m_jx;
		m[5] = this.m_jy;
		m[6] = this.m_jz;
		m[7] = this.m_jw;
		m[8] = this.m_kx;
		m[9] = this.m_ky;
		m[10] = this.m_kz;
		m[11] = this.m_kw;
		m[12] = this.m_tx;
		m[13] = this.m_ty;
		m[14] = this.m_tz;
		m[15] = this.m_tw;
	}

	/**
	 * All sixteen fields are written, unlike in m_Mat4_new, because the pooled instance still
	 * holds whatever its previous user left in it.
	 */
	public static c_Mat4 m_Tmp()
	{
		c_Mat4 t = c_Mat4.m_AllocTmp();
		t.m_ix = 1.0F;
		t.m_iy = 0.0F;
		t.m_iz = 0.0F;
		t.m_iw = 0.0F;
		t.m_jx = 0.0F;
		t.m_jy = 1.0F;
		t.m_jz = 0.0F;
		t.m_jw = 0.0F;
		t.m_kx = 0.0F;
		t.m_ky = 0.0F;
		t.m_kz = 1.0F;
		t.m_kw = 0.0F;
		t.m_tx = 0.0F;
		t.m_ty = 0.0F;
		t.m_tz = 0.0F;
		t.m_tw = 1.0F;
		return t;
	}

	/**
	 * Loads a pool temp from m in the same column order as m_Mat4_new2.
	 */
	public static c_Mat4 m_Tmp2(float[] m)
	{
		c_Mat4 t = c_Mat4.m_AllocTmp();
		t.m_ix = m[0];
		t.m_iy = m[1];
		t.m_iz = m[2];
		t.m_iw = m[3];
		t.m_jx = m[4];
		t.m_jy = m[5];
		t.m_jz = m[6];
		t.m_jw = m[7];
		t.m_kx = m[8];
		t.m_ky = m[9];
		t.m_kz = m[10];
		t.m_kw = m[11];
		t.m_tx = m[12];
		t.m_ty = m[13];
		t.m_tz = m[14];
		t.m_tw = m[15];
		return t;
	}

	/**
	 * The copy lives in a pool slot, so it lasts only until that slot is handed out again.
	 */
	public static c_Mat4 m_Tmp3(c_Mat4 m)
	{
		c_Mat4 t = c_Mat4.m_AllocTmp();
		t.m_ix = m.m_ix;
		t.m_iy = m.m_iy;
		t.m_iz = m.m_iz;
		t.m_iw = m.m_iw;
		t.m_jx = m.m_jx;
		t.m_jy = m.m_jy;
		t.m_jz = m.m_jz;
		t.m_jw = m.m_jw;
		t.m_kx = m.m_kx;
		t.m_ky = m.m_ky;
		t.m_kz = m.m_kz;
		t.m_kw = m.m_kw;
		t.m_tx = m.m_tx;
		t.m_ty = m.m_ty;
		t.m_tz = m.m_tz;
		t.m_tw = m.m_tw;
		return t;
	}

	public final void p_Set25(c_Mat4 m)
	{
		this.m_ix = m.m_ix;
		this.m_iy = m.m_iy;
		this.m_iz = m.m_iz;
		this.m_iw = m.m_iw;
		this.m_jx = m.m_jx;
		this.m_jy = m.m_jy;
		this.m_jz = m.m_jz;
		this.m_jw = m.m_jw;
		this.m_kx = m.m_kx;
		this.m_ky = m.m_ky;
		this.m_kz = m.m_kz;
		this.m_kw = m.m_kw;
		this.m_tx = m.m_tx;
		this.m_ty = m.m_ty;
		this.m_tz = m.m_tz;
		this.m_tw = m.m_tw;
	}

	/**
	 * Same scaling as m_Mat4_new4; always returns 0.
	 */
	public final int p_Set26(c_Mat4 m, float scale)
	{
		this.m_ix = m.m_ix * scale;
		this.m_iy = m.m_iy * scale;
		this.m_iz = m.m_iz * scale;
		this.m_iw = m.m_iw;
		this.m_jx = m.m_jx * scale;
		this.m_jy = m.m_jy * scale;
		this.m_jz = m.m_jz * scale;
		this.m_jw = m.m_jw;
		this.m_kx = m.m_kx * scale;
		this.m_ky = m.m_ky * scale;
		this.m_kz = m.m_kz * scale;
		this.m_kw = m.m_kw;
		this.m_tx = m.m_tx * scale;
		this.m_ty = m.m_ty * scale;
		this.m_tz = m.m_tz * scale;
		this.m_tw = m.m_tw;
		return 0;
	}

	/**
	 * Sets the pool index directly with no bounds check, so m_AllocTmp then hands out slot n + 1.
	 * The pool grows only when the index exactly equals its length, so n must be at most the
	 * length minus one; otherwise the next allocation indexes past the end.
	 */
	public static int m_SetTmps(int n)
	{
		c_Mat4.m__tmp = n;
		return 0;
	}

	/**
	 * Transforms v as a point with w taken as 1: each output is a basis row dotted with v plus the
	 * translation, and the w row is ignored, so there is no perspective divide. For example, an
	 * identity basis with translation (5, 0, 0) maps (1, 2, 3) to (6, 2, 3).
	 */
	public final c_Vec3 p_Times(c_Vec3 v)
	{
		c_Vec3 t = c_Vec3.m_AllocTmp();
		t.m_x = this.m_ix * v.m_x + this.m_jx * v.m_y + this.m_kx * v.m_z + this.m_tx;
		t.m_y = this.m_iy * v.m_x + this.m_jy * v.m_y + this.m_ky * v.m_z + this.m_ty;
		t.m_z = this.m_iz * v.m_x + this.m_jz * v.m_y + this.m_kz * v.m_z + this.m_tz;
		return t;
	}

	/**
	 * t must not be v: t.m_x is written before v.m_x is read for t.m_y.
	 */
	public final void p_Times2(c_Vec3 v, c_Vec3 t)
	{
		t.m_x = this.m_ix * v.m_x + this.m_jx * v.m_y + this.m_kx * v.m_z + this.m_tx;
		t.m_y = this.m_iy * v.m_x + this.m_jy * v.m_y + this.m_ky * v.m_z + this.m_ty;
		t.m_z = this.m_iz * v.m_x + this.m_jz * v.m_y + this.m_kz * v.m_z + this.m_tz;
	}

	/**
	 * Returns this × m, so m's transform applies first: the entry at row r and column c is row r
	 * of this dotted with column c of m. n comes from the pool, so neither this nor m may be the
	 * slot AllocTmp hands out next, or the products read fields that have already been
	 * overwritten.
	 */
	public final c_Mat4 p_Times3(c_Mat4 m)
	{
		c_Mat4 n = c_Mat4.m_AllocTmp();
		n.m_ix = this.m_ix * m.m_ix + this.m_jx * m.m_iy + this.m_kx * m.m_iz + this.m_tx * m.m_iw;
		n.m_iy = this.m_iy * m.m_ix + this.m_jy * m.m_iy + this.m_ky * m.m_iz + this.m_ty * m.m_iw;
		n.m_iz = this.m_iz * m.m_ix + this.m_jz * m.m_iy + this.m_kz * m.m_iz + this.m_tz * m.m_iw;
		n.m_iw = this.m_iw * m.m_ix + this.m_jw * m.m_iy + this.m_kw * m.m_iz + this.m_tw * m.m_iw;
		n.m_jx = this.m_ix * m.m_jx + this.m_jx * m.m_jy + this.m_kx * m.m_jz + this.m_tx * m.m_jw;
		n.m_jy = this.m_iy * m.m_jx + this.m_jy * m.m_jy + this.m_ky * m.m_jz + this.m_ty * m.m_jw;
		n.m_jz = this.m_iz * m.m_jx + this.m_jz * m.m_jy + this.m_kz * m.m_jz + this.m_tz * m.m_jw;
		n.m_jw = this.m_iw * m.m_jx + this.m_jw * m.m_jy + this.m_kw * m.m_jz + this.m_tw * m.m_jw;
		n.m_kx = this.m_ix * m.m_kx + this.m_jx * m.m_ky + this.m_kx * m.m_kz + this.m_tx * m.m_kw;
		n.m_ky = this.m_iy * m.m_kx + this.m_jy * m.m_ky + this.m_ky * m.m_kz + this.m_ty * m.m_kw;
		n.m_kz = this.m_iz * m.m_kx + this.m_jz * m.m_ky + this.m_kz * m.m_kz + this.m_tz * m.m_kw;
		n.m_kw = this.m_iw * m.m_kx + this.m_jw * m.m_ky + this.m_kw * m.m_kz + this.m_tw * m.m_kw;
		n.m_tx = this.m_ix * m.m_tx + this.m_jx * m.m_ty + this.m_kx * m.m_tz + this.m_tx * m.m_tw;
		n.m_ty = this.m_iy * m.m_tx + this.m_jy * m.m_ty + this.m_ky * m.m_tz + this.m_ty * m.m_tw;
		n.m_tz = this.m_iz * m.m_tx + this.m_jz * m.m_ty + this.m_kz * m.m_tz + this.m_tz * m.m_tw;
		n.m_tw = this.m_iw * m.m_tx + this.m_jw * m.m_ty + this.m_kw * m.m_tz + this.m_tw * m.m_tw;
		return n;
	}

	/**
	 * Like p_Times2 but without the translation, which suits direction vectors; here too t must
	 * not be v.
	 */
	public final void p_TimesNoTrans(c_Vec3 v, c_Vec3 t)
	{
		t.m_x = this.m_ix * v.m_x + this.m_jx * v.m_y + this.m_kx * v.m_z;
		t.m_y = this.m_iy * v.m_x + this.m_jy * v.m_y + this.m_ky * v.m_z;
		t.m_z = this.m_iz * v.m_x + this.m_jz * v.m_y + this.m_kz * v.m_z;
	}

	/**
	 * Applies the full 4x4 transform and divides by the resulting w unless it is exactly 1, as it
	 * is for affine matrices; for example x = 4 with w = 2 gives 2. A w of 0 yields infinities or
	 * NaN.
	 */
	public final void p_Project(c_Vec3 v, c_Vec3 t)
	{
		t.m_x = this.m_ix * v.m_x + this.m_jx * v.m_y + this.m_kx * v.m_z + this.m_tx;
		t.m_y = this.m_iy * v.m_x + this.m_jy * v.m_y + this.m_ky * v.m_z + this.m_ty;
		t.m_z = this.m_iz * v.m_x + this.m_jz * v.m_y + this.m_kz * v.m_z + this.m_tz;
		// w is computed from v after t has been written, so t and v must be different objects.
		float projected_w = v.m_x * this.m_iw + v.m_y * this.m_jw + v.m_z * this.m_kw + this.m_tw;
		if (projected_w != 1.0f)
		{
			t.m_x /= projected_w;
			t.m_y /= projected_w;
			t.m_z /= projected_w;
		}
	}

	/**
	 * Adds scale times m to the top three rows after flipping the sign of each entry that lies in
	 * exactly one of the x row and the i column (iy, iz, jx, kx, tx), which mirrors m across the x
	 * axis; the w row is not touched.
	 */
	public final int p_AddReflected(c_Mat4 m, float scale)
	{
		this.m_ix += m.m_ix * scale;
		this.m_iy -= m.m_iy * scale;
		this.m_iz -= m.m_iz * scale;
		this.m_jx -= m.m_jx * scale;
		this.m_jy += m.m_jy * scale;
		this.m_jz += m.m_jz * scale;
		this.m_kx -= m.m_kx * scale;
		this.m_ky += m.m_ky * scale;
		this.m_kz += m.m_kz * scale;
		this.m_tx -= m.m_tx * scale;
		this.m_ty += m.m_ty * scale;
		this.m_tz += m.m_tz * scale;
		return 0;
	}

	/**
	 * Adds scale times m to the top three rows and leaves the w row alone; repeated calls, for
	 * example A with 0.25 and then B with 0.75, build a weighted sum of those rows.
	 */
	public final int p_Add10(c_Mat4 m, float scale)
	{
		this.m_ix += m.m_ix * scale;
		this.m_iy += m.m_iy * scale;
		this.m_iz += m.m_iz * scale;
		this.m_jx += m.m_jx * scale;
		this.m_jy += m.m_jy * scale;
		this.m_jz += m.m_jz * scale;
		this.m_kx += m.m_kx * scale;
		this.m_ky += m.m_ky * scale;
		this.m_kz += m.m_kz * scale;
		this.m_tx += m.m_tx * scale;
		this.m_ty += m.m_ty * scale;
		this.m_tz += m.m_tz * scale;
		return 0;
	}

	/**
	 * Sets this to m with the same sign flips as p_AddReflected, scaled by scale, and copies m's w
	 * row unchanged.
	 */
	public final int p_SetReflected(c_Mat4 m, float scale)
	{
		this.m_ix = m.m_ix * scale;
		this.m_iy = -m.m_iy * scale;
		this.m_iz = -m.m_iz * scale;
		this.m_iw = m.m_iw;
		this.m_jx = -m.m_jx * scale;
		this.m_jy = m.m_jy * scale;
		this.m_jz = m.m_jz * scale;
		this.m_jw = m.m_jw;
		this.m_kx = -m.m_kx * scale;
		this.m_ky = m.m_ky * scale;
		this.m_kz = m.m_kz * scale;
		this.m_kw = m.m_kw;
		this.m_tx = -m.m_tx * scale;
		this.m_ty = m.m_ty * scale;
		this.m_tz = m.m_tz * scale;
		this.m_tw = m.m_tw;
		return 0;
	}

	/**
	 * Inverts only affine matrices, whose w row is 0, 0, 0, 1; any other matrix is reported
	 * through bb_std_lang.error and the method returns null.
	 */
	public final c_Mat4 p_Inverse()
	{
		if (this.m_iw != 0.0f
			|| this.m_jw != 0.0f
			|| this.m_kw != 0.0f
			|| this.m_tw != 1.0f)
		{
			bb_std_lang.error("Can't invert matrix");
			return null;
		}
		c_Mat4 tm = c_Mat4.m_AllocTmp();
		// s is one over the determinant of the 3x3 basis, expanded along the i column, and the
		// basis entries below are the adjugate scaled by s. A zero determinant makes s infinite
		// and the entries infinities or NaN.
		float s = 1.0F / (this.m_ix * (this.m_jy * this.m_kz - this.m_jz * this.m_ky) - this.m_iy * (this.m_jx * this.m_kz - this.m_jz * this.m_kx) + this.m_iz * (this.m_jx * this.m_ky - this.m_jy * this.m_kx));
		tm.m_ix = (this.m_jy * this.m_kz - this.m_jz * this.m_ky) * s;
		tm.m_iy = -s * (this.m_iy * this.m_kz - this.m_iz * this.m_ky);
		tm.m_iz = (this.m_iy * this.m_jz - this.m_iz * this.m_jy) * s;
		tm.m_jx = -s * (this.m_jx * this.m_kz - this.m_jz * this.m_kx);
		tm.m_jy = (this.m_ix * this.m_kz - this.m_iz * this.m_kx) * s;
		tm.m_jz = -s * (this.m_ix * this.m_jz - this.m_iz * this.m_jx);
		tm.m_kx = (this.m_jx * this.m_ky - this.m_jy * this.m_kx) * s;
		tm.m_ky = -s * (this.m_ix * this.m_ky - this.m_iy * this.m_kx);
		tm.m_kz = (this.m_ix * this.m_jy - this.m_iy * this.m_jx) * s;
		// The inverse translation is minus the inverse basis applied to t; for example basis
		// diagonal 2, 2, 2 with t = (4, 0, 0) inverts to diagonal 0.5 with tx = -2.
		tm.m_tx = -(this.m_tx * tm.m_ix + this.m_ty * tm.m_jx + this.m_tz * tm.m_kx);
		tm.m_ty = -(this.m_tx * tm.m_iy + this.m_ty * tm.m_jy + this.m_tz * tm.m_ky);
		tm.m_tz = -(this.m_tx * tm.m_iz + this.m_ty * tm.m_jz + this.m_tz * tm.m_kz);
		// The w row is written explicitly because the pooled temp may hold values from earlier
		// use.
		tm.m_iw = 0.0F;
		tm.m_jw = 0.0F;
		tm.m_kw = 0.0F;
		tm.m_tw = 1.0F;
		return tm;
	}
}
