/*
 * Unchecked exception whose message is always "Uncaught Monkey Exception".
 */
package uk.seltedor.freestory;

class ThrowableObject extends RuntimeException {
	ThrowableObject() {
		super("Uncaught Monkey Exception");
	}

}
