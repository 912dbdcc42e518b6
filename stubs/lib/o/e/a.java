// Stand-in for Retrofit's Converter.Factory under its shortened name o.e.a.
package o.e;

import retrofit2.Converter;

public abstract class a extends Converter.Factory {
}
