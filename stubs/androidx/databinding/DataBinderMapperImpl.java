// Small replacement for the androidx.databinding.DataBinderMapperImpl that the data binding build
// step normally generates: the merged mapper that DataBindingUtil asks, holding the app's own
// mapper (app.resources.DataBinderMapperImpl) and, through it, the mappers it depends on.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.resources.DataBinderMapperImpl());
    }
}
