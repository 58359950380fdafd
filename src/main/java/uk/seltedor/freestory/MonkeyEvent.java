/*
 * A named event that carries up to four optional payloads: int, boolean, float and string. Each
 * setter raises its matching flag, so a reader checks the IsXValueSet method to tell a real value
 * from the defaults 0, false, 0f and "". A setter may be called again; the last value wins and the
 * flag stays true.
 */
package uk.seltedor.freestory;

class MonkeyEvent 
{
	String name;	
	int intVal; boolean intValSet;
	boolean boolVal; boolean boolValSet;
	float floatVal; boolean floatValSet;
	String stringVal; boolean stringValSet;
	long spawnTime;
	
	public MonkeyEvent(String eventName)
	{
		name = eventName;
		intVal = 0; intValSet = false;
		boolVal = false; boolValSet = false;
		floatVal = 0f; floatValSet = false;
		stringVal = ""; stringValSet = false;
		// nanoTime has an arbitrary origin, so spawn times only make sense compared with one
		// another in the same process.
		spawnTime = System.nanoTime();
	}
	
	public String GetName()
	{
		return name;
	}

	public long GetSpawnTime()
	{
		return spawnTime;
	}

	public boolean IsIntValueSet()
	{
		return intValSet;
	}

	public int GetIntValue()
	{
		return intVal;
	}

	public void SetIntValue(int val)
	{
		intValSet = true;
		intVal = val;
	}

	public boolean IsBoolValueSet()
	{
		return boolValSet;
	}

	public boolean GetBoolValue()
	{
		return boolVal;
	}

	public void SetBoolValue(boolean val)
	{
		boolValSet = true;
		boolVal = val;
	}

	public boolean IsFloatValueSet()
	{
		return floatValSet;
	}

	public float GetFloatValue()
	{
		return floatVal;
	}

	public void SetFloatValue(float val)
	{
		floatValSet = true;
		floatVal = val;
	}

	public boolean IsStringValueSet()
	{
		return stringValSet;
	}

	public String GetStringValue()
	{
		return stringVal;
	}

	public void SetStringValue(String val)
	{
		stringValSet = true;
		stringVal = val;
	}


}
