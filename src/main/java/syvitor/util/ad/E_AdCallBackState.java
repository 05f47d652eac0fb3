package syvitor.util.ad;

/**
 * Ad states reported to Unity by ordinal; the order is what Unity reads.
 */
public enum E_AdCallBackState
{
    CallShow,
    LoadFailed,
    LoadSuccess,
    Rewarded,
    Close,
    Start,
    Click,
    Display,
    DisplayFailed,
    Completed,
}
