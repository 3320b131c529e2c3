/*
 * A no-argument, no-result action that BindingCommand runs when its bound view is clicked.
 */
package me.spark.mvvm.binding.command;

/**
 * 绑定的点击动作
 */
public interface BindingAction {
    void call();
}
