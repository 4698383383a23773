package androidx.databinding;

/**
 * The class the data-binding runtime loads by name; the Android build tools would write it.
 * It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvilia.mobikul.DataBinderMapperImpl());
    }
}
