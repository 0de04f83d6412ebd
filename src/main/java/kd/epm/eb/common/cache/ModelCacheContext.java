package kd.epm.eb.common.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.epm.eb.common.cache.impl.ModelCacheHelper;

/**
 * Holds one cache per model, created on first use and kept.
 */
public class ModelCacheContext {

    private static final Map<Long, IModelCacheHelper> CACHES = new ConcurrentHashMap<>();

    public static IModelCacheHelper getOrCreate(Long modelId) {
        return CACHES.computeIfAbsent(modelId, ModelCacheHelper::new);
    }
}
