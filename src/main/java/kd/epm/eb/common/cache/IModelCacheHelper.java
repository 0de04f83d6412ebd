package kd.epm.eb.common.cache;

import java.util.List;

import kd.epm.eb.common.cache.impl.Member;
import kd.epm.eb.common.cache.impl.Model;

/**
 * The cached members of one model.
 */
public interface IModelCacheHelper {

    Model getModelobj();

    /**
     * Returns the member of the dimension with the given number, or null when there is none.
     */
    Member getMember(String dimNumber, String memberNumber);

    /**
     * Returns a new, changeable list of the member's ancestors, nearest first, with the member
     * itself first when includeSelf is true.
     */
    List<Member> getParents(Member member, boolean includeSelf);
}
