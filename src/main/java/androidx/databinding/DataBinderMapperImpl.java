package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. No data-binding compiler runs for this app, so this stands in
 * for the generated one and registers the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new edy.app.valnorex.DataBinderMapperImpl());
  }
}
