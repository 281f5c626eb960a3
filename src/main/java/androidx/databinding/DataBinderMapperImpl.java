/*
 * A merged mapper whose constructor registers the app's own mapper, so every binding lookup
 * through it goes to that delegate.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name when it loads. The data-binding compiler normally
 * writes it; here it merges the app's hand-written mapper,
 * bee.bee.worldyouthforum.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new bee.bee.worldyouthforum.databinding.DataBinderMapperImpl());
  }
}
