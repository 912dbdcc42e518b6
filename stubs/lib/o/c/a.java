// Stand-in for Retrofit's CallAdapter.Factory under its shortened name o.c.a.
package o.c;

import retrofit2.CallAdapter;

public abstract class a extends CallAdapter.Factory {
}
