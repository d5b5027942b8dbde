package app.calnevo.viewmodel;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.functions.Function;

import java.util.List;

// Hands the vehicle list back as an Iterable so it can be emitted item by item.
final class ProofListFlattener implements Function {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    static final ProofListFlattener INSTANCE = new ProofListFlattener();

    private ProofListFlattener() {}

    @Override
    public Object apply(Object obj) {
        // Unchecked cast: a non-List input throws ClassCastException here.
        List<UserVehicle> list = (List)obj;
        return (Iterable<UserVehicle>) list;
    }
}
