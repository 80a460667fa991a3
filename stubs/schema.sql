-- STAND-IN: o esquema objeto-relacional Oracle do KiBarato, refeito em PostgreSQL.
-- Carregado uma vez por stubs/banco.sh. As formas Oracle dos repositórios valem assim:
--  - REF: um tipo composto com a chave da linha apontada; REF(alias) é a função ref() sobre o tipo
--    linha de cada tabela; cada atributo lido pela ref que ela não guarda é uma função desse nome sobre
--    o tipo ref, que o PostgreSQL chama na notação (ref).atributo e lê a linha atual;
--  - tp_listafone, tp_itens_Fornecimento/tp_itemFornecimento e tp_listaitens/tp_contem: funções que
--    montam arrays;
--  - tb_pertence.unidades (estoque de cada produto): cada fornecimento soma as unidades dos seus itens,
--    cada pedido as subtrai (gatilhos).

CREATE SEQUENCE seq_tb_pessoa;
CREATE SEQUENCE seq_tb_cliente;
CREATE SEQUENCE seq_tb_funcionario;
CREATE SEQUENCE seq_tb_departamento;
CREATE SEQUENCE seq_tb_funcao;
CREATE SEQUENCE seq_tb_estoque;
CREATE SEQUENCE seq_tb_produto;
CREATE SEQUENCE seq_tb_fornecedor;
CREATE SEQUENCE seq_tb_fornecimento;
CREATE SEQUENCE seq_tb_pedido;

CREATE TYPE ref_departamento AS (id_dep integer);
CREATE TYPE ref_funcao AS (id_funcao integer);
CREATE TYPE ref_estoque AS (idestoque integer);
CREATE TYPE ref_produto AS (idproduto integer);
CREATE TYPE ref_fornecedor AS (idfornecedor integer);
CREATE TYPE ref_cliente AS (idcliente integer);
CREATE TYPE ref_funcionario AS (id_funcionario integer);

CREATE TYPE tp_itemfornecimento AS (unidades integer, valor_compra numeric(10,2), produto ref_produto);
CREATE TYPE tp_contem AS (valor_venda numeric(10,2), unidades integer, produto ref_produto);

CREATE TABLE tb_departamento (id_dep integer PRIMARY KEY, nome varchar);
CREATE TABLE tb_funcao (id_funcao integer PRIMARY KEY, nome varchar, salario numeric(10,2));
CREATE TABLE tb_estoque (idestoque integer PRIMARY KEY, categoria varchar, localizacao varchar);
CREATE TABLE tb_produto (idproduto integer PRIMARY KEY, tipo varchar, preco numeric(10,2), descricao varchar, nome varchar);
CREATE TABLE tb_pertence (unidades integer, estoque ref_estoque, produto ref_produto);
CREATE TABLE tb_fornecedor (idfornecedor integer PRIMARY KEY, nome varchar, cnpj varchar, endereco varchar);
CREATE TABLE tb_cliente (idpessoa integer, nome varchar, cpf varchar, data_nascimento date, fones varchar[],
	idcliente integer PRIMARY KEY, datacadastro date, endereco varchar);
CREATE TABLE tb_funcionario (idpessoa integer, nome varchar, cpf varchar, data_nascimento date,
	id_funcionario integer PRIMARY KEY, turno varchar, permissao integer, senha varchar, foto bytea,
	departamento ref_departamento, funcao ref_funcao, fones varchar[], supervisor ref_funcionario);
CREATE TABLE tb_fornecimento (idfornecimento integer PRIMARY KEY, data date, fornecedor ref_fornecedor,
	itens tp_itemfornecimento[]);
CREATE TABLE tb_pedido (idpedido integer PRIMARY KEY, datapedido date, valortotal numeric(10,2),
	cliente ref_cliente, funcionario ref_funcionario, itens tp_contem[]);

-- REF(alias)
CREATE FUNCTION ref(t tb_departamento) RETURNS ref_departamento LANGUAGE sql STABLE AS 'SELECT ROW(t.id_dep)::ref_departamento';
CREATE FUNCTION ref(t tb_funcao) RETURNS ref_funcao LANGUAGE sql STABLE AS 'SELECT ROW(t.id_funcao)::ref_funcao';
CREATE FUNCTION ref(t tb_estoque) RETURNS ref_estoque LANGUAGE sql STABLE AS 'SELECT ROW(t.idestoque)::ref_estoque';
CREATE FUNCTION ref(t tb_produto) RETURNS ref_produto LANGUAGE sql STABLE AS 'SELECT ROW(t.idproduto)::ref_produto';
CREATE FUNCTION ref(t tb_fornecedor) RETURNS ref_fornecedor LANGUAGE sql STABLE AS 'SELECT ROW(t.idfornecedor)::ref_fornecedor';
CREATE FUNCTION ref(t tb_cliente) RETURNS ref_cliente LANGUAGE sql STABLE AS 'SELECT ROW(t.idcliente)::ref_cliente';
CREATE FUNCTION ref(t tb_funcionario) RETURNS ref_funcionario LANGUAGE sql STABLE AS 'SELECT ROW(t.id_funcionario)::ref_funcionario';

-- atributos lidos pelas refs
CREATE FUNCTION nome(r ref_departamento) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT nome FROM tb_departamento WHERE id_dep = r.id_dep';
CREATE FUNCTION nome(r ref_funcao) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT nome FROM tb_funcao WHERE id_funcao = r.id_funcao';
CREATE FUNCTION salario(r ref_funcao) RETURNS numeric LANGUAGE sql STABLE AS 'SELECT salario FROM tb_funcao WHERE id_funcao = r.id_funcao';
CREATE FUNCTION categoria(r ref_estoque) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT categoria FROM tb_estoque WHERE idestoque = r.idestoque';
CREATE FUNCTION nome(r ref_produto) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT nome FROM tb_produto WHERE idproduto = r.idproduto';
CREATE FUNCTION tipo(r ref_produto) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT tipo FROM tb_produto WHERE idproduto = r.idproduto';
CREATE FUNCTION preco(r ref_produto) RETURNS numeric LANGUAGE sql STABLE AS 'SELECT preco FROM tb_produto WHERE idproduto = r.idproduto';
CREATE FUNCTION descricao(r ref_produto) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT descricao FROM tb_produto WHERE idproduto = r.idproduto';
CREATE FUNCTION nome(r ref_fornecedor) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT nome FROM tb_fornecedor WHERE idfornecedor = r.idfornecedor';
CREATE FUNCTION cnpj(r ref_fornecedor) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT cnpj FROM tb_fornecedor WHERE idfornecedor = r.idfornecedor';
CREATE FUNCTION endereco(r ref_fornecedor) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT endereco FROM tb_fornecedor WHERE idfornecedor = r.idfornecedor';
CREATE FUNCTION nome(r ref_cliente) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT nome FROM tb_cliente WHERE idcliente = r.idcliente';
CREATE FUNCTION nome(r ref_funcionario) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT nome FROM tb_funcionario WHERE id_funcionario = r.id_funcionario';
CREATE FUNCTION cpf(r ref_funcionario) RETURNS varchar LANGUAGE sql STABLE AS 'SELECT cpf FROM tb_funcionario WHERE id_funcionario = r.id_funcionario';
CREATE FUNCTION idpessoa(r ref_funcionario) RETURNS integer LANGUAGE sql STABLE AS 'SELECT idpessoa FROM tb_funcionario WHERE id_funcionario = r.id_funcionario';

-- construtores
CREATE FUNCTION tp_listafone(fone1 varchar, fone2 varchar) RETURNS varchar[] LANGUAGE sql IMMUTABLE AS 'SELECT ARRAY[fone1, fone2]';
CREATE FUNCTION tp_itemfornecimento(unidades integer, valor_compra float8, produto ref_produto) RETURNS tp_itemfornecimento
	LANGUAGE sql IMMUTABLE AS 'SELECT ROW(unidades, valor_compra::numeric, produto)::tp_itemfornecimento';
CREATE FUNCTION tp_itens_fornecimento(VARIADIC itens tp_itemfornecimento[]) RETURNS tp_itemfornecimento[] LANGUAGE sql IMMUTABLE AS 'SELECT itens';
CREATE FUNCTION tp_contem(valor_venda float8, unidades float8, produto ref_produto) RETURNS tp_contem
	LANGUAGE sql IMMUTABLE AS 'SELECT ROW(valor_venda::numeric, unidades::integer, produto)::tp_contem';
CREATE FUNCTION tp_listaitens(VARIADIC itens tp_contem[]) RETURNS tp_contem[] LANGUAGE sql IMMUTABLE AS 'SELECT itens';

-- estoque: fornecimento soma, pedido subtrai
CREATE FUNCTION atualizar_unidades() RETURNS trigger LANGUAGE plpgsql AS $$
BEGIN
	UPDATE tb_pertence P SET unidades = P.unidades + S.total * (CASE TG_TABLE_NAME WHEN 'tb_pedido' THEN -1 ELSE 1 END)
	FROM (SELECT (I.produto).idproduto AS idproduto, sum(I.unidades) AS total FROM unnest(NEW.itens) I GROUP BY 1) S
	WHERE (P.produto).idproduto = S.idproduto;
	RETURN NEW;
END $$;
CREATE TRIGGER tg_fornecimento_unidades AFTER INSERT ON tb_fornecimento FOR EACH ROW EXECUTE FUNCTION atualizar_unidades();
CREATE TRIGGER tg_pedido_unidades AFTER INSERT ON tb_pedido FOR EACH ROW EXECUTE FUNCTION atualizar_unidades();

-- primeiro acesso: funcionário 1, senha admin (guardada cifrada, como RepositorioFuncionario a grava)
INSERT INTO tb_departamento VALUES (nextval('seq_tb_departamento'), 'ADMINISTRACAO');
INSERT INTO tb_funcao VALUES (nextval('seq_tb_funcao'), 'GERENTE', 3000);
INSERT INTO tb_funcionario VALUES (nextval('seq_tb_pessoa'), 'ADMINISTRADOR', '00000000000', '1980-01-01',
	nextval('seq_tb_funcionario'), 'MANHA', 0, 'NR0cMMwCnC289E8gqeMvKg==:FUoJv1tByqrz6H1CYw1ZkARi9A2uubS/4SmAIoZCaSA=', NULL, (SELECT ref(d) FROM tb_departamento d),
	(SELECT ref(f) FROM tb_funcao f), tp_listafone('0000000000', '0000000000'), NULL);
