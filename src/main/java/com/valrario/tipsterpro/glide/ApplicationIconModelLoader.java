/*
 * Passes an ApplicationInfo model unchanged through Glide's loading pipeline, so that a decoder
 * taking ApplicationInfo, such as ApplicationIconDecoder, can turn it into an icon. The factory
 * builds a new loader on each build call. Each load is keyed by the model object itself, and its
 * fetcher hands that same model straight to the callback as local data, with nothing to clean up
 * or cancel.
 */
package com.valrario.tipsterpro.glide;

import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

class ApplicationIconModelLoader implements ModelLoader<ApplicationInfo, ApplicationInfo> {

    /**
     * Holds no state, so teardown has nothing to release.
     */
    static class Factory implements ModelLoaderFactory<ApplicationInfo, ApplicationInfo> {

        @Override
        public ModelLoader<ApplicationInfo, ApplicationInfo> build(MultiModelLoaderFactory multiFactory) {
            return new ApplicationIconModelLoader();
        }

        @Override
        public void teardown() {

        }
    }

    /**
     * Private, so instances come only from Factory.build.
     */
    private ApplicationIconModelLoader() {

    }

    @Override
    public boolean handles(@NonNull ApplicationInfo model) {
        return true;
    }


    @Nullable
    @Override
    public LoadData<ApplicationInfo> buildLoadData(@NonNull final ApplicationInfo model, int width, int height, @NonNull Options options) {
        // The cache key wraps the model object in ObjectKey, so cache hits depend on that object's
        // equals and hashCode.
        return new LoadData<>(new ObjectKey(model), new DataFetcher<ApplicationInfo>() {
            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ApplicationInfo> callback) {
                // Delivers the model synchronously on the calling thread without any I/O.
                callback.onDataReady(model);
            }

            @Override
            public void cleanup() { }

            @Override
            public void cancel() { }

            @NonNull
            @Override
            public Class<ApplicationInfo> getDataClass() {
                return ApplicationInfo.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                // LOCAL tells Glide the data came from the device rather than from a remote
                // source.
                return DataSource.LOCAL;
            }
        });
    }
}
