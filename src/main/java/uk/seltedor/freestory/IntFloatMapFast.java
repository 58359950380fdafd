/*
 * Maps int keys to float values in an open-addressing table with linear probing over two parallel
 * arrays. Key 0 marks an empty slot, so that key is kept apart in m_freeValue and m_hasFreeKey.
 * put doubles the table once the entry count reaches the fill threshold. remove closes the gap
 * with shiftKeys, so a lookup can still stop at the first empty slot. A missing key reads as 0.0f,
 * so use containsKey to tell it from a stored zero.
 */
package uk.seltedor.freestory;

class IntFloatMapFast
{
	  private static final int FREE_KEY = 0;
	  
	public static final float NO_VALUE = 0.0f;

	private float m_freeValue;

	private boolean m_hasFreeKey;

	private int m_size;
	
	private final float m_fillFactor;
	
	private int m_threshold;
	
	private int[] m_keys;

	private float[] m_values;

	private int m_mask;
	
	public IntFloatMapFast(int size, float fillFactor)
	{
		if (fillFactor <= 0 || fillFactor >= 1)
			throw new IllegalArgumentException("FillFactor must be in (0, 1)");

		if (size <= 0)
			throw new IllegalArgumentException("Size must be positive!");

		// Masking with capacity - 1 needs a power-of-two capacity, and rehash keeps that by
		// doubling. For example, capacity 16 with fill 0.75 gives a threshold of 12.
		final int capacity = Tools.arraySize(size, fillFactor);
		m_mask = capacity - 1;
		m_fillFactor = fillFactor;

		m_keys = new int[capacity];
		m_values =  new float[capacity];

		m_threshold = (int) (capacity * fillFactor);
	}
	
	public float get(int key)
	{
		 float res = 0.0f;

		 if (key == FREE_KEY)
		 {
		   if (m_hasFreeKey)
			   res = m_freeValue;
		 } 
		 else
		 {
		   int idx = getReadIndex(key);
		   if (idx != -1)
			   res = m_values[idx];
		 } 

		 return res;
	}
	
	public boolean containsKey(int key)
	{
		if (key == FREE_KEY)
			return m_hasFreeKey;
	    
		return getReadIndex(key) != -1;
	}
	
	public float put(int key, float value)
	{
		float prev;

		if (key == FREE_KEY)
		{
			prev = m_freeValue;
			if (!m_hasFreeKey)
				m_size++;
		
			m_hasFreeKey = true;
			m_freeValue = value;
		}
		else
		{
			int idx = getPutIndex(key);
			if (idx < 0)
			{ // no free slot left, grow the table
				rehash(m_keys.length * 2);
				idx = getPutIndex(key);
			}
			// For a new key the slot is empty, so prev is 0.0f. The count includes key 0, so with
			// threshold 12 the twelfth entry doubles capacity to 32 and raises the threshold to
			// 24.
			prev = m_values[idx];
			
			if (m_keys[idx] != (key))
			{
				m_keys[idx] = key;
				m_values[idx] = value;
				m_size++;
				if (m_size >= m_threshold)
					rehash(m_keys.length * 2);
			}
			else
			{ // existing value for key, replace it
				assert m_keys[idx] == key;
				m_values[idx] = value;
			}
		}

		return prev;
	}
	
	public float remove(int key)
	{
		float res;

		if (key == FREE_KEY)
		{
			if (!m_hasFreeKey)
				res = NO_VALUE;
			else
			{
				m_hasFreeKey = false;
				res = m_freeValue;
				m_freeValue = NO_VALUE;
				m_size--;
			}
		}
		else
		{
			int idx = getReadIndex(key);
			
			if (idx == -1)
					res = NO_VALUE;
			else
			{
				res = m_values[idx];
				m_values[idx] = NO_VALUE;
				// Backward shifting keeps every remaining key reachable from its home slot without
				// crossing an empty slot.
				shiftKeys(idx);
				m_size--;
			}
		}

		return res;
	}
	
	public int size()
	{
		return m_size;
	}

	private void rehash(int newCapacity)
	{
		m_threshold = (int) (newCapacity * m_fillFactor);
		m_mask = newCapacity - 1;

		int oldCapacity = m_keys.length;
		int[] oldKeys = m_keys;
		float[] oldValues = m_values;
	
		m_keys = new int[newCapacity];
		m_values = new float[newCapacity];
		  
		// put counts each key again as it is reinserted, so the count restarts with only the
		// separately held key 0.
		m_size = m_hasFreeKey ? 1 : 0;

		for (int i = oldCapacity; i-- > 0;)
		{
			if (oldKeys[i] != FREE_KEY)
				put(oldKeys[i], oldValues[i]);
		}
	}
	
	private int shiftKeys(int pos)
	{
		// Shift entries with the same hash.
		int last = pos;
		int slot;
		int k;
		int[] keys = this.m_keys;
		while (true)
		{
			pos = getNextIndex(pos);
			while (true)
			{
				k = keys[pos];
				if (k == FREE_KEY)
				{
					keys[last] = FREE_KEY;
					m_values[last] = 0f;

					return last;
				}
				slot = getStartIndex(k);
				// Breaks when k's home slot is not cyclically inside (last, pos], which means k
				// may move back into the gap at last; otherwise the scan goes on to the next slot.
				if (last <= pos ? last >= slot || slot > pos :last >= slot && slot > pos)
					break;
				
				pos = getNextIndex(pos);
			}
			
			keys[last] = k;
			m_values[last] = m_values[pos];
			last = pos;
			
		}
	}
	
	private int getReadIndex(int key)
	{
		 int idx = getStartIndex(key);
		
		 if (m_keys[idx] == key) // Values were found right away!
			 return idx;

		 if (m_keys[idx] == FREE_KEY)
			 return -1; // A completely free field is found.
	 
		 final int startIdx = idx;
		 
		 while (true)
		 {
			   idx = getNextIndex(idx);

			   if (m_keys[idx] == FREE_KEY)
				   return -1;
			   
			   if (m_keys[idx] == key)
				   return idx;

			   // A full lap that meets no empty slot means the key is absent.
			   if (idx == startIdx) 
				   return -1;			   
		 }
	}
	
	private int getPutIndex(int key)
	{
		 int ireadIndex = getReadIndex(key);
		 if (ireadIndex >= 0) 
			 return ireadIndex; // Already has, same index

		 int idx = getStartIndex(key);  
		 if (m_keys[idx] != FREE_KEY)
		 { 
			 final int startIdx = idx;
			 
			 while (true)
			 {
				 if (m_keys[idx] == FREE_KEY)
					 return idx; // Found free index.
				
				 idx = getNextIndex(idx);
				 if (idx == startIdx)
					 return -1; // We went in a circle.	   
			 }
		}

		 return idx;
	}
	
	private int getStartIndex(int key)
	{
		return Tools.phiMix(key) & m_mask;
	}
	
	private int getNextIndex(int currentIndex)
	{
		return (currentIndex + 1) & m_mask; 
	}

}
