package kd.epm.eb.common.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.epm.eb.common.enums.BasedataEnum;

/**
 * Looks up the dataset of an account.
 */
public class DatasetServiceHelper {

    private static final DatasetServiceHelper INSTANCE = new DatasetServiceHelper();

    public static DatasetServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the dataset of the account member with the given id, 0L when there is none.
     */
    public Long queryDatasetByAccountId(Long accountId) {
        DynamicObject account = BusinessDataServiceHelper.loadSingle(BasedataEnum.ACCOUNT.getEntityName(), "id,dataset",
                new QFilter[]{new QFilter("id", "=", accountId)});
        Long datasetId = account == null ? null : account.getLong("dataset");
        return datasetId == null ? 0L : datasetId;
    }
}
