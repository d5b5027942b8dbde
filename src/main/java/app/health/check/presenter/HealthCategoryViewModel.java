/*
 * Builds the rows for one health report category screen: the category header, then one row per
 * current DTC and indicator, then a loading row that is swapped for a titled section of past
 * issues once they arrive. The category and report id are read from the repository's category data
 * when the object is built. The constructor runs addCurrentIssues before loadPastIssues, so the
 * progress row is always last, and addPastIssues relies on that position. Past issues come from an
 * asynchronous query whose subscription is registered with the base view model.
 */
package app.health.check.presenter;

import app.resources.ResourceIds;
import app.di.modules.AppResources;
import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;

import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.features.health.models.CategoryProblem;
import com.ralvadex.dm.lib.features.health.models.CurrentHealthIssueViewData;
import com.ralvadex.dm.lib.features.health.models.Dtc;
import com.ralvadex.dm.lib.features.health.models.HealthReportCategory;
import com.ralvadex.dm.lib.features.health.models.Indicator;
import com.ralvadex.dm.lib.features.health.models.LoadPastIssues;
import com.ralvadex.dm.lib.features.health.models.PreviousHealthIssueViewData;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class HealthCategoryViewModel extends BaseViewModel {
    private HealthViewModel repository;
    private AppResources resources;
    /**
     * Rows bound to the list. Header, current issues, progress, title and past issues all share
     * the ModelAbstract type.
     */
    private ObservableList<ModelAbstract> items;
    private HealthReportCategory category;
    private String reportId;

    public HealthCategoryViewModel(HealthViewModel repository, AppResources resources) {
        this.repository = repository;
        this.resources = resources;

        items = new ObservableList<>();
        category = repository.getCategoryData().getReportCategory();
        reportId = repository.getCategoryData().getReportId();

        addCurrentIssues();
        loadPastIssues();
    }

    /**
     * Called with the mapped past issues, or with null when the query fails. It first drops the
     * last row, which must be the LoadPastIssues row added by loadPastIssues; on an empty list,
     * remove(-1) throws. With null or empty input, no title and no past rows are added, so the
     * section simply vanishes.
     */
    protected void addPastIssues(List<PreviousHealthIssueViewData> issues) {
        items.remove(items.size() - 1); // remove progress
        if(issues == null || issues.isEmpty()) {
            return;
        }

        items.add(new ListTitle(resources.getString(ResourceIds.health_past_issues)));
        items.addAll(issues);
    }

    /**
     * Upper-cases only the first character, so "engine" becomes "Engine". The title must be
     * non-empty, because substring(0,1) throws on an empty string.
     */
    public String getCapitalizedTitle() {
        String title = category.getTitle();
        return title.substring(0,1).toUpperCase() + title.substring(1);
    }

    public ObservableList<ModelAbstract> getList() {
        return items;
    }

    /**
     * The header row from the category data always goes first. DTC rows come before indicator
     * rows, and a null or empty list in either group adds nothing.
     */
    protected void addCurrentIssues() {
        items.add(repository.getCategoryData());

        List<CurrentHealthIssueViewData> currentIssues = new ArrayList<>();

        if(category.getDtcs() != null && !category.getDtcs().isEmpty()) {
            for(Dtc dtc : category.getDtcs()) {
                currentIssues.add(new CurrentHealthIssueViewData(dtc));
            }
        }

        if(category.getIndicators() != null && !category.getIndicators().isEmpty()) {
            for(Indicator indicator : category.getIndicators()) {
                currentIssues.add(new CurrentHealthIssueViewData(indicator));
            }
        }

        if(!currentIssues.isEmpty()) {
            items.addAll(currentIssues);
        }
    }

    protected void loadPastIssues() {
        // Added before the query is subscribed, so the row is already in place when addPastIssues
        // removes the last item.
        items.add(new LoadPastIssues()); // progress

        // Each CategoryProblem adds its DTC rows and then its indicator rows, all stamped with
        // that problem's date. For example, two problems with one DTC and two indicators each give
        // six rows in that order.
        registerDisposable(repository.loadCategoryProblems(reportId, category.getId())
                .map(categoryProblems -> {
                    List<PreviousHealthIssueViewData> previousIssues = new ArrayList<>();
                    for(CategoryProblem categoryProblem : categoryProblems) {
                        LocalDateTime date = categoryProblem.getDate();
                        // Unlike the current issues, these lists are not null-checked; a null list
                        // here fails the mapping and only the progress row is removed.
                        for(Dtc dtc : categoryProblem.getCategory().getDtcs()) {
                            previousIssues.add(new PreviousHealthIssueViewData(dtc, date));
                        }
                        for(Indicator indicator : categoryProblem.getCategory().getIndicators()) {
                            previousIssues.add(new PreviousHealthIssueViewData(indicator, date));
                        }
                    }

                    return previousIssues;
                })
                .subscribe(this::addPastIssues, throwable -> addPastIssues(null)));
    }
}
