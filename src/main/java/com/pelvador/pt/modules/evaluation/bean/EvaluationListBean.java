package com.pelvador.pt.modules.evaluation.bean;

/**
 * Reply of the evaluation feed (forum/recommend/topic/index/list/v2); no field of it is read.
 */
public class EvaluationListBean {
}
