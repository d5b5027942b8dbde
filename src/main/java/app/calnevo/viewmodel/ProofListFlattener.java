package app.calnevo.viewmodel;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.functions.Function;

import java.util.List;

// Hands the vehicle list back as an Iterable so it can be emitted item by item.
final class ProofListFlattener implements Function<List<UserVehicle>, Iterable<UserVehicle>> {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    static final ProofListFlattener INSTANCE = new ProofListFlattener();

    private ProofListFlattener() {}

    @Override
    public Iterable<UserVehicle> apply(List<UserVehicle> list) {
        return (Iterable<UserVehicle>) list;
    }
}
