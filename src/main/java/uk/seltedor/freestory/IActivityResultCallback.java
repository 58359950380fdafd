/*
 * Callback that receives an activity result's request code, result code and intent, and returns a
 * boolean.
 */
package uk.seltedor.freestory;

import android.content.Intent;

interface IActivityResultCallback
{
	boolean Update(int requestCode, int resultCode, Intent intent);
	
}
