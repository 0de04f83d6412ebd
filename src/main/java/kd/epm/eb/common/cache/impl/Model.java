package kd.epm.eb.common.cache.impl;

/**
 * The model that a cache belongs to.
 */
public class Model {

    private final Long id;

    public Model(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
