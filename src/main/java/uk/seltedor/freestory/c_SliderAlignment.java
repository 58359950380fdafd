package uk.seltedor.freestory;

//***** c_SliderAlignment *****
class c_SliderAlignment{
}
