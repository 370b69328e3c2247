// Stand-in for androidx.databinding's adapters library BR (databinding-adapters is not served
// here): the one id every module shares.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
