package androidx.databinding;

/**
 * The app's mapper, as the data-binding compiler generates it: DataBindingUtil asks it for the
 * binding of a layout, and it asks each module's mapper (with their dependencies) in turn. Each
 * module's mapper joins it as that module comes into the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Mappers are asked in the order added and the first non-null binding wins. A mapper class
        // already added, here or as another mapper's dependency, is not added a second time.
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.belravex.hitachit.tomoya.library_db.DataBinderMapperImpl());
        addMapper(new com.belravex.hitachit.tomoya.library_base.DataBinderMapperImpl());
        addMapper(new com.wang.container.DataBinderMapperImpl());
        addMapper(new com.belravex.hitachit.tomoya.module_login.DataBinderMapperImpl());
        addMapper(new com.belravex.hitachit.smarthome.DataBinderMapperImpl());
        addMapper(new com.belravex.hitachit.tomoya.module_mine.DataBinderMapperImpl());
        addMapper(new com.belravex.hitachit.tomoya.module_home.DataBinderMapperImpl());
        addMapper(new com.belravex.hitachit.tomoya.module_controller.DataBinderMapperImpl());
    }
}
