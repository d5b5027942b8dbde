/*
 * Credit request screen. It runs either a viewer for an existing request or a creator for a new
 * one, chosen by the intent extras. Toothpick injects the presenter and navigator before onCreate,
 * using a scope built from the credit module that this class supplies.
 */
package com.ralvadex.dm.lib.features.credit.activities;

import android.content.Intent;
import android.os.Bundle;

import app.resources.LayoutIds;
import credit.flow.CreditFlowFragment;
import app.credit.dealerselect.CreditDetailsViewModel;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;
import com.ralvadex.dm.lib.features.credit.models.InitState;
import com.ralvadex.dm.lib.features.services.activities.EmptyActivity;

public class CreditActivity extends EmptyActivity

{
    CreditDetailsViewModel presenter;

    CreditFlowFragment navigator;




    /**
     * Supplies the module for this activity's scope, so the injected presenter and navigator come
     * from the credit bindings.
     */
    @Override
    protected toothpick.config.Module createScopeModule()
    {
        return getModulesProvider().creditModule(this);
    }

    @Override
    protected int getLayoutResId()
    {
        return LayoutIds.activity_empty;
    }

    /**
     * Returning false keeps the base class from setting up a toolbar on this screen.
     */
    @Override
    protected boolean hasToolbar()
    {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The navigator and presenter are passed to the base class before the presenter is started
        // below.
        setNavigator(navigator);
        setViewModel(presenter);

        Intent intent = getIntent();
        // An existing request is opened for viewing, otherwise a new one is created
        if (intent !=null && intent.hasExtra("KEY_SERVICE_ID"))
        {
            String serviceId = intent.getStringExtra("KEY_SERVICE_ID");
            presenter.initViewer(serviceId);
        }
        else
        {

            // Starts empty. KEY_REQUEST_INFO wins over KEY_DEALER_ID: with both present, the
            // dealer and description come from the request info. With neither, initCreator gets an
            // InitState whose fields are all null.
            InitState params = new InitState();
            if (intent !=null && intent.hasExtra("KEY_REQUEST_INFO"))
            {
                // The extra must hold a DealRequestInfo for this cast to succeed.
                DealRequestInfo requestInfo = (DealRequestInfo)intent.getSerializableExtra("KEY_REQUEST_INFO");
                params.setDealerId(requestInfo.getDealerId());
                params.setDescription(requestInfo.getRequestDescription());
            }
            else if(intent !=null && intent.hasExtra("KEY_DEALER_ID"))
            {
                String code = intent.getStringExtra("KEY_DEALER_ID");
                params.setDealerId(code);
            }
            presenter.initCreator(params);
        }

    }

}
