/*
 * Interface with one method, destroy, for presenters to implement.
 */
package com.sl.starfish.diary.base;

public interface IBasePresenter {

    void destroy();

}
