package me.spark.mvvm.binding.viewadapter.view;

import android.view.View;

import me.spark.mvvm.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * 点击事件: a null command (no view model bound yet) clears the click.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        // Replaces any earlier listener on the view; each click runs the command once.
        view.setOnClickListener(v -> clickCommand.execute());
    }
}
