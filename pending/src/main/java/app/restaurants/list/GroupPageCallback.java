/*
 * Runs one of two no-argument actions on target, chosen by kind. kind 0 sends
 * RestaurantListAction.OnBackClicked to a BaseRestaurantListViewModel and returns Unit. Any other
 * kind reads the GroupPageFragmentArgs held by the fragment's groupViewModel and returns its
 * groupId.
 */
package app.restaurants.list;

import com.alvora.tbapp.features.grouppage.GroupPageFragment;

import app.restaurantlist.ui.RestaurantListAction;

import restaurantlist.BaseRestaurantListViewModel;

import grouppage.GroupPageFragmentArgs;

public final class GroupPageCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public GroupPageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BaseRestaurantListViewModel) this.target).onEvent(RestaurantListAction.OnBackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                // For every kind other than 0, target must be a GroupPageFragment or this cast
                // fails.
                GroupPageFragment fragment = (GroupPageFragment) this.target;
                cf0.m_2<Object>[] kPropertyArr = GroupPageFragment.delegatedProperties;
                return ((GroupPageFragmentArgs) fragment.groupViewModel.getValue()).groupId;
        }
    }
}
