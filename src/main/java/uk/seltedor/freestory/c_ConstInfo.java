package uk.seltedor.freestory;

/**
 * This class has no fields or methods and carries no data.
 */
class c_ConstInfo{
}
