/*
 * Abstract class that declares no fields or methods of its own.
 */
package uk.seltedor.freestory;

abstract class c_GlobalInfo
{
}
