/*
 * Registers the app's own mapper with the merged mapper as soon as this one is constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, in the form the databinding processor generates.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velmera.bodyhealth.DataBinderMapperImpl());
  }
}
