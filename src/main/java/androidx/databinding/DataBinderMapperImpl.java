package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil loads by this name; it joins the app's own mapper, which
 * brings the base-adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quadevel.prayertimes.allah.DataBinderMapperImpl());
    }
}
